/*
 * Animates an image view's scaling mode and bounds from a start view to an end view. prepare
 * records BoundsInfo for both views. createStep installs a ScaleTypeBlend on the target's
 * hierarchy and animates its progress from 0 to 1, and reset swaps the blend for the plain end
 * mode. Without prepare both infos stay null, and createStep returns NONE.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

public final class BoundsTransition extends AnimationTargetBase {
    public static final FloatLerpEvaluator EVALUATOR = new FloatLerpEvaluator();
    public BoundsInfo startBounds;
    public BoundsInfo endBounds;

    /**
     * Returns null unless the view is a visible ImageViewHolder6 with an ImageHierarchy and a
     * non-zero size. Bounds start at 0,0, so a 200x100 view gives Rect(0,0,200,100).
     */
    public static BoundsInfo getBoundsInfo(View view) {
        if (view instanceof ImageViewHolder6 && view.getVisibility() == 0) {
            BitmapImageView draweeView = (BitmapImageView) view;
            if (!(draweeView.getHierarchy() instanceof ImageHierarchy)) {
                return null;
            }
            ScalingMode scaleType = ((ImageHierarchy) draweeView.getHierarchy()).getScaleType();
            Rect rect = new Rect(0, 0, view.getWidth(), view.getHeight());
            if (rect.isEmpty()) {
                return null;
            }
            return new BoundsInfo(rect, scaleType);
        }
        return null;
    }

    @Override
    public final void prepare(View view, View view2, View view3) {
        super.prepare(view, view2, view3);
        this.startBounds = getBoundsInfo(view);
        this.endBounds = getBoundsInfo(view2);
    }

    @Override
    public final void reset(boolean z) {
        // Runs only when end info was captured, so the target does not keep the interpolating
        // blend after the transition.
        if (this.endBounds != null && (this.targetView instanceof ImageViewHolder6)) {
            BitmapImageView draweeView = (BitmapImageView) this.targetView;
            if (draweeView.getHierarchy() instanceof ImageHierarchy) {
                ((ImageHierarchy) draweeView.getHierarchy()).setScaleType(this.endBounds.scaleType);
            }
        }
    }

    @Override
    public final AnimationStep createStep(boolean z) {
        if (this.startBounds == null || this.endBounds == null || !(this.targetView instanceof ImageViewHolder6)) {
            return AnimationStep.NONE;
        }
        BitmapImageView draweeView = (BitmapImageView) this.targetView;
        if (!(draweeView.getHierarchy() instanceof ImageHierarchy)) {
            return AnimationStep.NONE;
        }
        ImageHierarchy h = (ImageHierarchy) draweeView.getHierarchy();
        // A size change alone still animates, while two 200x100 views with the same mode return
        // NONE.
        boolean sameBounds = this.startBounds.bounds.equals(this.endBounds.bounds);
        ScalingMode startScaleType = this.startBounds.scaleType;
        ScalingMode endScaleType = this.endBounds.scaleType;
        if (sameBounds && startScaleType == endScaleType) {
            return AnimationStep.NONE;
        }
        ScaleTypeBlend blend = new ScaleTypeBlend(startScaleType, endScaleType, this.startBounds.bounds, this.endBounds.bounds);
        h.setScaleType(blend);
        // The property writes each animated float into the blend's progress, and no interpolator
        // is passed.
        ValueAnimationConfig config = new ValueAnimationConfig<>(draweeView, new SecondaryInterpolationProperty(Float.class, blend), EVALUATOR, 0.0f, 1.0f, null);
        return new ValueAnimationStep(config);
    }
}
