/*
 * Constraint layout that shows up to three remote images as a stacked group. The constructor
 * inflates the children into this view, and the three LiveIconView slots are then looked up by id
 * when first needed and cached in fields. bindImages$default cleans the URL list, picks a
 * StackLayoutConfig preset from the count and two flags, and clears and hides all slots. It then
 * makes visible, loads and positions only the slots it needs, using the preset's ImageConfig
 * values. loadImageUrl starts loading into one slot, and setupImageView gives a slot rounded
 * clipping.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.android.livesdk.comp.api.pcs.data.setting.LiveSmbServiceBioDesignOptSetting;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.text.a0;

public final class ImageGridView extends ConstraintLayout {
    /**
     * Slot views stay null until their getter first finds them by id.
     */
    public LiveIconView leftImageView;
    public LiveIconView centerImageView;
    public LiveIconView rightImageView;

    public ImageGridView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public ImageGridView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // The attach flag true adds the inflated children directly to this layout, so the slot ids
        // can be found on this view afterward.
        ViewUtils5.inflate(ViewUtils5.layoutInflaterFrom(context), R.layout.ht0, this, true);
    }

    /**
     * Places one slot from a config: rotation is applied as given, size and x and y offsets go
     * through DisplayUtils3.dpToPx, and zOrder is set as translationZ without conversion. A null
     * view is ignored entirely.
     */
    public static void applyImageConfig(LiveIconView liveIconView, ImageConfig imageConfig) {
        if (liveIconView != null) {
            ViewUtils5.setRotation(liveIconView, imageConfig.rotation);
            ViewGroup.LayoutParams layoutParams = liveIconView.getLayoutParams();
            // Size changes only when the view already has layout params; pixel sizes are truncated
            // by the int cast.
            if (layoutParams != null) {
                layoutParams.width = (int) DisplayUtils3.dpToPx(imageConfig.widthDp);
                layoutParams.height = (int) DisplayUtils3.dpToPx(imageConfig.heightDp);
            }
            if (!(liveIconView != null)) {
                return;
            }
            ViewUtils5.setLayoutParams(liveIconView, layoutParams);
            float translationX = DisplayUtils3.dpToPx(imageConfig.centerOffsetXDp);
            ViewAttachTracker.track(liveIconView);
            liveIconView.setTranslationX(translationX);
            ViewUtils5.setTranslationY(liveIconView, DisplayUtils3.dpToPx(imageConfig.centerOffsetYDp));
            liveIconView.setTranslationZ(imageConfig.zOrder);
        }
    }

    /**
     * Kotlin default-argument bridge: mask bit 2 resets the first flag to false and mask bit 4
     * resets the second, so mask 6 ignores both passed flags. A null list is treated as empty.
     */
    public static void bindImages$default(ImageGridView imageGridView, List list, boolean z, boolean z2, int i) {
        if ((i & 2) != 0) {
            z = false;
        }
        if ((i & 4) != 0) {
            z2 = false;
        }
        // Throws NullPointerException at once if the view is null.
        imageGridView.getClass();
        Collection collection = list;
        if (list == null) {
            collection = EmptyList2.INSTANCE;
        }
        // Trim the URLs, drop empty ones and keep at most three
        Iterable iterable = collection;
        ArrayList arrayList = new ArrayList(CollectionUtils2.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            arrayList.add(a0.LJJZZI((String) it.next()).toString());
        }
        ArrayList arrayList2 = new ArrayList();
        for (Object obj : arrayList) {
            if (((String) obj).length() > 0) {
                arrayList2.add(obj);
            }
        }
        // urls now holds at most three entries, each non-empty after cleaning, in input order;
        // five inputs with one empty keep the first three of the other four.
        List<String> urls = ListUtils17.take(arrayList2, 3);
        StackLayoutConfig stackLayoutConfig = null;
        // The preset follows the count. With the second flag set, 1, 2 and 3 map to SINGLE_CENTER,
        // TWO_SIDED_SMALL and THREE_LOW; without it, 1 and 2 map to SINGLE_SIDE and TWO_SIDED. An
        // empty list leaves the preset null.
        if (z2) {
            int size = urls.size();
            if (size == 1) {
                stackLayoutConfig = StackLayoutConfig.SINGLE_CENTER;
            } else if (size == 2) {
                stackLayoutConfig = StackLayoutConfig.TWO_SIDED_SMALL;
            } else if (size == 3) {
                stackLayoutConfig = StackLayoutConfig.THREE_LOW;
            }
        } else {
            int size2 = urls.size();
            if (size2 == 1) {
                stackLayoutConfig = StackLayoutConfig.SINGLE_SIDE;
            } else if (size2 == 2) {
                stackLayoutConfig = StackLayoutConfig.TWO_SIDED;
            } else if (size2 == 3) {
                // For three images without the second flag: when enableIndividualSkuStyle() is
                // true, the first flag picks THREE_OFFSET over THREE_WIDE; otherwise it picks
                // THREE_ROTATED_RIGHT over THREE_ROTATED_LEFT.
                stackLayoutConfig = LiveSmbServiceBioDesignOptSetting.INSTANCE.enableIndividualSkuStyle() ? z ? StackLayoutConfig.THREE_OFFSET : StackLayoutConfig.THREE_WIDE : z ? StackLayoutConfig.THREE_ROTATED_RIGHT : StackLayoutConfig.THREE_ROTATED_LEFT;
            }
        }
        Iterable<String> iterable2 = urls;
        // Repeats the clean, empty-filter and three-item cap on urls; the slot count below comes
        // from this second list, while the preset came from the first.
        ArrayList arrayList3 = new ArrayList(CollectionUtils2.collectionSizeOrDefault(iterable2, 10));
        for (String str : iterable2) {
            arrayList3.add(a0.LJJZZI(str).toString());
        }
        ArrayList arrayList4 = new ArrayList();
        for (Object obj2 : arrayList3) {
            if (((String) obj2).length() > 0) {
                arrayList4.add(obj2);
            }
        }
        List<String> displayUrls = ListUtils17.take(arrayList4, 3);
        LiveIconView leftImageView = imageGridView.getLeftImageView();
        // All three slots lose their old drawable and are hidden (8 is View.GONE) before anything
        // is shown. This way a rebind with fewer images leaves no stale picture in an unused slot.
        if (leftImageView != null) {
            leftImageView.setImageDrawable(null);
        }
        LiveIconView centerImageView = imageGridView.getCenterImageView();
        if (centerImageView != null) {
            centerImageView.setImageDrawable(null);
        }
        LiveIconView rightImageView = imageGridView.getRightImageView();
        if (rightImageView != null) {
            rightImageView.setImageDrawable(null);
        }
        LiveIconView leftImageView2 = imageGridView.getLeftImageView();
        if (leftImageView2 != null) {
            ViewUtils5.setVisibility(leftImageView2, 8);
        }
        LiveIconView centerImageView2 = imageGridView.getCenterImageView();
        if (centerImageView2 != null) {
            ViewUtils5.setVisibility(centerImageView2, 8);
        }
        LiveIconView rightImageView2 = imageGridView.getRightImageView();
        if (rightImageView2 != null) {
            ViewUtils5.setVisibility(rightImageView2, 8);
        }
        // With no preset or no URL left, the method stops here and all slots stay hidden.
        if (stackLayoutConfig == null || displayUrls.isEmpty()) {
            return;
        }
        int size3 = displayUrls.size();
        // One image uses only the center slot, made visible (0 is View.VISIBLE) and placed by the
        // preset's centerConfig.
        if (size3 == 1) {
            LiveIconView centerImageView3 = imageGridView.getCenterImageView();
            if (centerImageView3 != null) {
                ViewUtils5.setVisibility(centerImageView3, 0);
            }
            imageGridView.loadImageUrl(imageGridView.getCenterImageView(), (String) ListProtector.get(displayUrls, 0));
            applyImageConfig(imageGridView.getCenterImageView(), stackLayoutConfig.centerConfig);
        } else if (size3 == 2) {
            LiveIconView leftImageView3 = imageGridView.getLeftImageView();
            if (leftImageView3 != null) {
                ViewUtils5.setVisibility(leftImageView3, 0);
            }
            LiveIconView centerImageView4 = imageGridView.getCenterImageView();
            if (centerImageView4 != null) {
                ViewUtils5.setVisibility(centerImageView4, 0);
            }
            imageGridView.loadImageUrl(imageGridView.getLeftImageView(), (String) ListProtector.get(displayUrls, 0));
            imageGridView.loadImageUrl(imageGridView.getCenterImageView(), (String) ListProtector.get(displayUrls, 1));
            applyImageConfig(imageGridView.getLeftImageView(), stackLayoutConfig.leftConfig);
            applyImageConfig(imageGridView.getCenterImageView(), stackLayoutConfig.centerConfig);
        } else if (size3 == 3) {
            LiveIconView leftImageView4 = imageGridView.getLeftImageView();
            if (leftImageView4 != null) {
                ViewUtils5.setVisibility(leftImageView4, 0);
            }
            LiveIconView centerImageView5 = imageGridView.getCenterImageView();
            if (centerImageView5 != null) {
                ViewUtils5.setVisibility(centerImageView5, 0);
            }
            LiveIconView rightImageView3 = imageGridView.getRightImageView();
            if (rightImageView3 != null) {
                ViewUtils5.setVisibility(rightImageView3, 0);
            }
            imageGridView.loadImageUrl(imageGridView.getLeftImageView(), (String) ListProtector.get(displayUrls, 0));
            imageGridView.loadImageUrl(imageGridView.getCenterImageView(), (String) ListProtector.get(displayUrls, 1));
            imageGridView.loadImageUrl(imageGridView.getRightImageView(), (String) ListProtector.get(displayUrls, 2));
            applyImageConfig(imageGridView.getLeftImageView(), stackLayoutConfig.leftConfig);
            applyImageConfig(imageGridView.getCenterImageView(), stackLayoutConfig.centerConfig);
            applyImageConfig(imageGridView.getRightImageView(), stackLayoutConfig.rightConfig);
        }
    }

    /**
     * The first call finds the view by id and caches it; if the lookup returns null, nothing is
     * cached and the next call searches again.
     */
    private final LiveIconView getCenterImageView() {
        LiveIconView liveIconView = this.centerImageView;
        if (liveIconView == null) {
            View findViewById = findViewById(R.id.l5j);
            this.centerImageView = (LiveIconView) findViewById;
            return (LiveIconView) findViewById;
        }
        return liveIconView;
    }

    /**
     * Same lazy find-and-cache lookup as the center slot, for the left slot's id.
     */
    private final LiveIconView getLeftImageView() {
        LiveIconView liveIconView = this.leftImageView;
        if (liveIconView == null) {
            View findViewById = findViewById(R.id.l5m);
            this.leftImageView = (LiveIconView) findViewById;
            return (LiveIconView) findViewById;
        }
        return liveIconView;
    }

    /**
     * Same lazy find-and-cache lookup, for the right slot's id.
     */
    private final LiveIconView getRightImageView() {
        LiveIconView liveIconView = this.rightImageView;
        if (liveIconView == null) {
            View findViewById = findViewById(R.id.l5n);
            this.rightImageView = (LiveIconView) findViewById;
            return (LiveIconView) findViewById;
        }
        return liveIconView;
    }

    /**
     * Builds an image request for the URL, attaches an IconLoadCallback holding both the slot and
     * this grid, and targets the slot view.
     */
    public final void loadImageUrl(LiveIconView liveIconView, String str) {
        ImageRequestBuilder builder = ImageLoader2.newRequest().setUrl(str);
        builder.listener = new IconLoadCallback(liveIconView, this);
        builder.withAspectRatio(DisplayUtils3.dpToPx(16.0f));
        builder.into(liveIconView);
    }

    /**
     * Layer type 2 is View.LAYER_TYPE_HARDWARE; the outline provider with a 16 dp radius plus
     * setClipToOutline rounds the corners, and a null view skips both steps.
     */
    public final void setupImageView(LiveIconView liveIconView) {
        if (liveIconView != null) {
            liveIconView.setLayerType(2, null);
        }
        float radius = DisplayUtils3.dpToPx(16.0f);
        if (liveIconView != null) {
            liveIconView.setOutlineProvider(new RoundedOutlineProvider(radius));
            liveIconView.setClipToOutline(true);
        }
    }
}
