/*
 * A ConstraintLayout badge that inflates its own child layout and gives itself a two-layer rounded
 * background and padding. It carries a product picture index and a map of extra data that callers
 * set and read back. Two optional animators are held in fields and cancelled when the view leaves
 * the window, so an animation still running does not keep changing a detached view.
 */
package app.ui;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.HashMap;

public final class PicBadgeLayout extends ConstraintLayout {
    public boolean active = true;
    public int productPicIndex;
    public final long animationDuration = 200;
    public HashMap<String, Object> serverDaInfoMap;
    public Animator primaryAnimator;
    public Animator secondaryAnimator;

    public int getProductPicIndex() {
        return this.productPicIndex;
    }

    public void setProductPicIndex(int i) {
        this.productPicIndex = i;
    }

    public HashMap<String, Object> getServerDaInfoMap() {
        return this.serverDaInfoMap;
    }

    public void setServerDaInfoMap(HashMap<String, Object> hashMap) {
        this.serverDaInfoMap = hashMap;
    }

    /**
     * This two-argument constructor, the one used when inflating from XML, delegates with a
     * default style attribute of 0.
     */
    public PicBadgeLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public PicBadgeLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // The layout is inflated with attach set to true, so its views become children of this
        // badge before the background and padding are set.
        PdpViewInflater.inflate(context, R.layout.aoi, this, true);
        GradientDrawableBuilder gradientDrawableBuilder = new GradientDrawableBuilder();
        gradientDrawableBuilder.radius = DpConverter2.dpBoxed(20);
        gradientDrawableBuilder.colorAttr = R.attr.yv;
        Drawable build = gradientDrawableBuilder.build(context);
        ToolbarStyleConfig toolbarStyleConfig = new ToolbarStyleConfig();
        toolbarStyleConfig.strokeWidth = DpConverter2.dpBoxed(2);
        toolbarStyleConfig.cornerRadius = DpConverter2.dpBoxed(12);
        toolbarStyleConfig.themeAttr = R.attr.o_;
        toolbarStyleConfig.paddingLeft = DpConverter2.dpBoxed(20);
        // All four sides of the bounds get the same value, derived from 1 through the same two
        // converters used elsewhere in this constructor.
        toolbarStyleConfig.bounds = new Rect(DimensionUtils2.dimension(DpConverter2.dpBoxed(1)), DimensionUtils2.dimension(DpConverter2.dpBoxed(1)), DimensionUtils2.dimension(DpConverter2.dpBoxed(1)), DimensionUtils2.dimension(DpConverter2.dpBoxed(1)));
        setBackground(RtlUtils4.layerDrawable(build, toolbarStyleConfig.buildStyle(context)));
        RtlUtils4.setPaddingDp(this, DimensionUtils2.dimension(DpConverter2.dpBoxed(8)), DimensionUtils2.dimension(DpConverter2.dpBoxed(6)), DimensionUtils2.dimension(DpConverter2.dpBoxed(5)), DimensionUtils2.dimension(DpConverter2.dpBoxed(6)), 16);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Each animator is null-checked because either one may never have been assigned.
        Animator animator = this.primaryAnimator;
        if (animator != null) {
            animator.cancel();
        }
        Animator animator2 = this.secondaryAnimator;
        if (animator2 != null) {
            animator2.cancel();
        }
    }
}
