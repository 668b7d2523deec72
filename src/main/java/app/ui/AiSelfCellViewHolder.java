/*
 * Drives one media cell that shows an animation loaded from a URL and a status line. The host
 * first hands over its activity through setAlbumActivity. dynamicInitView then looks up the two
 * views and picks the left-to-right or the mirrored right-to-left animation from that activity's
 * layout direction. Clicks go through one listener object built with this holder, while the gray
 * callbacks only switch the enableClick flag. updateProfileImage starts work in the owner's
 * lifecycle scope, and updateBitmapInternal swaps an image inside the animation and sets the
 * status text, falling back to the stored original bitmap when given null.
 */
package app.ui;

import Y.ViewClickListener;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.View;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.aicontent.aiself.AlbumAiSelfTaskViewModel;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.a0;
import kotlin.text.u;

public final class AiSelfCellViewHolder implements MediaCellItem {
    public static final int $stable = 8;
    public AlbumAiSelfTaskViewModel albumAiSelfTaskViewModel;
    public final Function1<Integer, Unit> goToAiSelfPage;
    public final LifecycleOwner lifecycleOwner;
    public final boolean hasResult;
    public final ViewClickListener clickListener;
    public boolean enableClick;
    public TuxTextView statusText;
    public LottieImageView exploreAiSelfImage;
    public final ValueHolder7<Boolean> lottieAnimationLoadedFlow;
    public Bitmap originalBitmap;
    public String targetImageKey;
    public Context hostContext;

    public AiSelfCellViewHolder(AlbumAiSelfTaskViewModel albumAiSelfTaskViewModel, Function1<? super Integer, Unit> goToAiSelfPage, LifecycleOwner lifecycleOwner, boolean hasResult) {
        this.albumAiSelfTaskViewModel = albumAiSelfTaskViewModel;
        // The unchecked cast only narrows the declared type; a function accepting any supertype of
        // Integer can still be called with an Integer.
        this.goToAiSelfPage = (Function1<Integer, Unit>) goToAiSelfPage;
        this.lifecycleOwner = lifecycleOwner;
        this.hasResult = hasResult;
        this.clickListener = new ViewClickListener(this, 108);
        this.enableClick = true;
        this.lottieAnimationLoadedFlow = StateFlowSymbols.of(false);
    }

    /**
     * Returns null for input that is not a base64 data URI, for malformed base64 (Base64.decode
     * throws IllegalArgumentException) and when decoding runs out of memory; BitmapFactory also
     * returns null for bytes that are not an image.
     */
    public final Bitmap decodeBitmap(String data) {
        // Only data URIs carrying base64 content are decoded
        if (u.LJJIII(data, "data:", false) && a0.LJJIL(data, "base64,", 0, false, 6) > 0) {
            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inScaled = true;
                options.inDensity = 160;
                byte[] decoded = Base64.decode(data.substring(a0.LJJIJLIJ(data, ',', 0, false, 6) + 1), 0);
                return BitmapFactory.decodeByteArray(decoded, 0, decoded.length, options);
            } catch (IllegalArgumentException | OutOfMemoryError e) {
                return null;
            }
        }
        return null;
    }

    @Override
    public void dynamicInitView(View view) {
        // The lookup, log and animation setup run only while the image field is null, so later
        // calls reuse the first view found even if given another one; if the id is missing from
        // the layout, all of it repeats on each call.
        if (exploreAiSelfImage == null) {
            exploreAiSelfImage = view.findViewById(R.id.h2g);
            AlbumAiCategory category = AlbumAiCategory.AI_SELF;
            ToolsLog.info(category, "LottieScale", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Default ScaleType: ").append(exploreAiSelfImage != null ? exploreAiSelfImage.getScaleType() : null)));
            LottieImageView animationView = exploreAiSelfImage;
            if (animationView != null) {
                // hostContext is only set by setAlbumActivity, so that must run first for the
                // right-to-left check; a null context, null resources or null configuration all
                // fall back to the left-to-right animation.
                Context context = hostContext;
                if (context != null) {
                    Resources resources = context.getResources();
                    if (resources != null) {
                        Configuration configuration = resources.getConfiguration();
                        // Layout direction 1 is View.LAYOUT_DIRECTION_RTL; the view is mirrored
                        // with scaleX -1 and also gets the right-to-left animation file.
                        if (configuration != null && configuration.getLayoutDirection() == 1) {
                            ViewUtils5.setScaleX(animationView, -1.0f);
                            animationView.setAnimationFromUrl("https://cdn.example/obj/creation-obj-us/ai_image_create_ai_self_cell_rtl.json");
                        } else {
                            animationView.setAnimationFromUrl("https://cdn.example/obj/creation-obj-us/ai_image_create_ai_self_cell.json");
                        }
                    } else {
                        animationView.setAnimationFromUrl("https://cdn.example/obj/creation-obj-us/ai_image_create_ai_self_cell.json");
                    }
                } else {
                    animationView.setAnimationFromUrl("https://cdn.example/obj/creation-obj-us/ai_image_create_ai_self_cell.json");
                }
            }
            LottieImageView animationView2 = exploreAiSelfImage;
            if (animationView2 != null) {
                animationView2.addLottieOnCompositionLoadedListener(new LottieLoadedListener3(this));
            }
        }
        // Looked up separately from the image, so the status text is found even when the image
        // lookup came back null.
        if (statusText == null) {
            statusText = view.findViewById(R.id.h2f);
        }
    }

    @Override
    public boolean enable() {
        return true;
    }

    @Override
    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    @Override
    public View getImageView() {
        return null;
    }

    @Override
    public int layoutRes() {
        return R.layout.ls;
    }

    @Override
    public boolean needFullSpan() {
        return false;
    }

    @Override
    public boolean needGray() {
        return true;
    }

    @Override
    public void onFirstScreenLoaded(int stage) {
    }

    @Override
    public void onRecoverFromGray() {
        enableClick = true;
    }

    /**
     * Graying only clears enableClick and recovery sets it back; the same clickListener stays
     * attached throughout.
     */
    @Override
    public void onSetGray() {
        enableClick = false;
    }

    @Override
    public void setAlbumActivity(Activity activity) {
        // Kept only for the layout-direction check in dynamicInitView.
        hostContext = activity;
    }

    @Override
    public void setViewPosition(int position) {
    }

    /**
     * A non-null bitmap goes into the animation under targetImageKey, with R.string.cvx shown when
     * hasResult is true and R.string.co7 otherwise. Null puts originalBitmap back under the same
     * key and shows R.string.co8. A view that was not found is skipped.
     */
    public final void updateBitmapInternal(Bitmap bitmap) {
        if (bitmap != null) {
            LottieImageView animationView = exploreAiSelfImage;
            if (animationView != null) animationView.updateBitmap(targetImageKey, bitmap);
            TuxTextView textView = statusText;
            if (textView != null) textView.setText(textView.getContext().getString(hasResult ? R.string.cvx : R.string.co7));
        } else {
            LottieImageView animationView = exploreAiSelfImage;
            if (animationView != null) animationView.updateBitmap(targetImageKey, originalBitmap);
            TuxTextView textView = statusText;
            if (textView != null) textView.setText(textView.getContext().getString(R.string.co8));
        }
    }

    /**
     * Without a lifecycle owner nothing is launched; otherwise the block runs in the owner's
     * lifecycle scope, which cancels it when that lifecycle is destroyed.
     */
    public final void updateProfileImage() {
        LifecycleCoroutineScope scope = lifecycleOwner != null ? LifecycleOwnerKt.getLifecycleScope(lifecycleOwner) : null;
        if (scope != null) {
            CoroutineLauncher6.launch(scope, null, null, new UpdateProfileImageBlock(this, null), 3);
        }
    }
}
