/*
 * Animates only an image view's scaling mode between a start and an end view, ignoring bounds.
 * prepare wraps each view's mode in a ValueHolder35. createStep installs a ScaleTypeBlend with
 * null bounds and animates its progress from 0 to 1 through ElasticOutInterpolator2, and reset
 * puts the end mode back.
 */
package app.ui;

import android.view.View;

public final class HierarchyTransition extends AnimationTargetBase {
    public static final FloatEvaluator2 EVALUATOR = new FloatEvaluator2();
    public ValueHolder35 startHolder;
    public ValueHolder35 endHolder;

    /**
     * Returns null unless the view is a visible ImageViewHolder6 with a hierarchy and a non-null
     * mode. Unlike BoundsTransition, size is not checked, so a zero-size view still yields a
     * holder.
     */
    public static ValueHolder35 getHierarchyInfo(View view) {
        if (!(view instanceof ImageViewHolder6)) {
            return null;
        }
        BitmapImageView draweeView = (BitmapImageView) view;
        if (view.getVisibility() != 0) {
            return null;
        }
        if (draweeView.getHierarchy() == null) {
            return null;
        }
        ScalingMode scaleType = ((ImageHierarchy) draweeView.getHierarchy()).getScaleType();
        if (scaleType == null) {
            return null;
        }
        return new ValueHolder35(scaleType);
    }

    @Override
    public final void prepare(View view, View view2, View view3) {
        super.prepare(view, view2, view3);
        this.startHolder = getHierarchyInfo(view);
        this.endHolder = getHierarchyInfo(view2);
    }

    @Override
    public final void reset(boolean z) {
        if (this.endHolder != null && (this.targetView instanceof ImageViewHolder6)) {
            BitmapImageView draweeView = (BitmapImageView) this.targetView;
            if (draweeView.getHierarchy() != null) {
                ((ImageHierarchy) draweeView.getHierarchy()).setScaleType(this.endHolder.value);
            }
        }
    }

    @Override
    public final AnimationStep createStep(boolean z) {
        if (this.startHolder == null || this.endHolder == null || !(this.targetView instanceof ImageViewHolder6)) {
            return AnimationStep.NONE;
        }
        BitmapImageView draweeView = (BitmapImageView) this.targetView;
        if (draweeView.getHierarchy() == null) {
            return AnimationStep.NONE;
        }
        ImageHierarchy h = (ImageHierarchy) draweeView.getHierarchy();
        // Compares the two modes by reference: the same mode on both sides means there is nothing
        // to animate.
        if (this.startHolder.value == this.endHolder.value) {
            return AnimationStep.NONE;
        }
        ScaleTypeBlend blend = new ScaleTypeBlend(this.startHolder.value, this.endHolder.value, null, null);
        h.setScaleType(blend);
        // Unlike BoundsTransition, this step shapes progress with an interpolator.
        ValueAnimationConfig config = new ValueAnimationConfig<>(draweeView, new PrimaryInterpolationProperty(Float.class, blend), EVALUATOR, 0.0f, 1.0f, new ElasticOutInterpolator2(4.0f));
        return new ValueAnimationStep(config);
    }
}
