/*
 * Custom ConstraintLayout that inflates its own layout and fills a frame with one shaped, stroked
 * avatar per co-host rival, laid out as an overlapping horizontal row. The rival list is read
 * once, in the constructor, from the multi-host service, so the row shows rivals as of
 * construction. Avatars are positioned by start margin inside a FrameLayout rather than chained.
 * setExitClickListener attaches a debounced callback to the exit icon.
 */
package app.ui;

import Y.ACListenerS132S0100000_13;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CohostAvatarsView extends ConstraintLayout {
    /**
     * Each avatar is a 36dp square, converted to pixels once when the class loads.
     */
    public static final int AVATAR_SIZE = ViewHider.dpToPx(36);
    /**
     * Neighbouring avatars overlap by this many pixels, so each avatar starts AVATAR_SIZE minus
     * OVERLAP after the previous one.
     */
    public static final int OVERLAP = ViewHider.dpToPx(10);
    public static final int STROKE_WIDTH_DP = 2;
    public final FrameLayout avatarContainer;
    public final LiveIconView exitIconView;
    public final LiveIconView secondaryIconView;
    public final View rightAvatarView;

    public CohostAvatarsView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // Attaches the inflated layout to this view, so the findViewById calls below resolve its
        // children.
        ViewUtils5.inflate(ViewUtils5.layoutInflaterFrom(context), R.layout.h61, this, true);
        this.avatarContainer = (FrameLayout) findViewById(R.id.hna);
        findViewById(R.id.znl);
        this.exitIconView = (LiveIconView) findViewById(R.id.l6f);
        this.secondaryIconView = (LiveIconView) findViewById(R.id.ldg);
        this.rightAvatarView = findViewById(R.id.ldh);
        // Clearing first leaves the container holding only the avatars added below.
        if (this.avatarContainer != null) {
            ViewUtils5.clearChildren(this.avatarContainer);
        }
        List<MatchUser> rivalList = LiveInteractServices.getMultiHostService().getRivalList(true);
        ArrayList<ImageModel> arrayList = new ArrayList<>(ListUtils16.sizeOrDefault(rivalList, 10));
        for (MatchUser matchUser : rivalList) {
            // A rival without user info still adds an entry (a null avatar), so avatar positions
            // stay aligned with the rival list.
            ImageModel avatar = null;
            MatchUserInfo userInfo = matchUser.userInfo;
            if (userInfo != null) {
                avatar = userInfo.avatar;
            }
            arrayList.add(avatar);
        }
        int i2 = 0;
        for (ImageModel imageModel : arrayList) {
            int next = i2 + 1;
            if (i2 < 0) {
                CollectionErrors.throwIndexOverflow();
            }
            ShapeableImageView shapeableImageView = new ShapeableImageView(getContext());
            // Worked example: index 2 starts at 2 × (36dp − 10dp), about 52dp in, measured in
            // pixels.
            ViewGroup.MarginLayoutParams layoutParams = new FrameLayout.LayoutParams(AVATAR_SIZE, AVATAR_SIZE);
            // Avatars overlap each other horizontally
            layoutParams.setMarginStart(i2 * (AVATAR_SIZE - OVERLAP));
            ViewAttachTracker.track(shapeableImageView);
            shapeableImageView.setLayoutParams(layoutParams);
            ShapeAppearanceModel shapeAppearanceModel = shapeableImageView.getShapeAppearanceModel();
            ShapeAppearanceBuilder shapeAppearanceBuilder = new ShapeAppearanceBuilder(shapeAppearanceModel);
            // The same corner size object is applied to all four corners before the shape is
            // rebuilt from the builder.
            CircularCornerSize circularCornerSize = new CircularCornerSize(0.5f);
            shapeAppearanceBuilder.topLeftCornerSize = circularCornerSize;
            shapeAppearanceBuilder.topRightCornerSize = circularCornerSize;
            shapeAppearanceBuilder.bottomRightCornerSize = circularCornerSize;
            shapeAppearanceBuilder.bottomLeftCornerSize = circularCornerSize;
            shapeableImageView.setShapeAppearanceModel(new ShapeAppearanceModel(shapeAppearanceBuilder));
            shapeableImageView.setStrokeColor(ColorStateList.valueOf(DisplayUtils3.getThemedColor(R.attr.c62, getContext())));
            // The stroke width is truncated to whole pixels, and half of it, truncated again, is
            // used as padding on every side. For example, a 5.25px stroke becomes 5px with 2px of
            // padding.
            float dpToPx = (float) ((int) DisplayUtils3.dpToPx(STROKE_WIDTH_DP));
            shapeableImageView.setStrokeWidth(dpToPx);
            int i3 = (int) (dpToPx / ((float) 2));
            shapeableImageView.setPadding(i3, i3, i3, i3);
            // Each avatar is loaded with center crop, so it fills the square.
            ImageRequestBuilder4 yb = ImageLoader2.newRequestBuilder().withModel(imageModel);
            yb.scaleType = ImageView.ScaleType.CENTER_CROP;
            yb.into(shapeableImageView);
            ViewGroup viewGroup = this.avatarContainer;
            if (viewGroup != null) {
                viewGroup.addView(shapeableImageView);
            }
            i2 = next;
        }
        View container = this.avatarContainer;
        // One layout request after all avatars are added, rather than one per view.
        if (container != null) {
            container.requestLayout();
        }
    }

    /**
     * Wraps the callback in a debounced click listener on the exit icon. If the layout lacks that
     * icon, the call does nothing.
     */
    public final void setExitClickListener(Function0<Unit> function0) {
        LiveIconView liveIconView = this.exitIconView;
        if (liveIconView != null) {
            ViewUtils5.setDebouncedClick(liveIconView, new ACListenerS132S0100000_13(function0, 24));
        }
    }

    /**
     * Two-argument constructor used for XML inflation; it passes 0 as the default style attribute.
     */
    public CohostAvatarsView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }
}
