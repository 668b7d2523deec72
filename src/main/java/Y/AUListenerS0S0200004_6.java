/*
 * Runs one step of a drag-down transition (case 0) or a slide-up transition (case 1) shared by a
 * video view (l1) and a FullScreenSurveyView (l0). Each update moves the video to the animated Y
 * and passes a scale factor, derived from the distance travelled, to applyScaleProgress. It then
 * marks the drawer SCROLLING and places the survey container at a position derived from the
 * video's Y and scale. Near containerHeight the survey view's alpha follows the remaining
 * distance. Each update ends by building a text of the computed values.
 */
package Y;

import X.DrawerState;
import X.FullScreenSurveyView;
import X.LiveUtilsKt;
import X.StringBuilderUtils;
import X.ViewUtils5;

import android.animation.ValueAnimator;
import android.view.View;

public class AUListenerS0S0200004_6 implements ValueAnimator.AnimatorUpdateListener {
    public final int $t;
    public float f2;
    public float f3;
    public float f4;
    public Object l0;
    public Object l1;
    public float f5;

    public AUListenerS0S0200004_6(float f, float f2, float f3, FullScreenSurveyView fullScreenSurveyView, View view, float f4, int i) {
        this.$t = i;
        this.f2 = f;
        this.f3 = f2;
        this.f4 = f3;
        this.l0 = fullScreenSurveyView;
        this.l1 = view;
        this.f5 = f4;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // $t selects which of the merged listener bodies runs
        switch (this.$t) {
            case 0:
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                // diff is the distance from the start value f2, so setY below puts the video
                // exactly at the animated value. For example, f2 = 0 and value 300 give diff 300
                // and Y 300.
                float f = floatValue - this.f2;
                // Here the scale factor grows with distance: f3 + |diff| * f4, for example 1 + 300
                // * 0.001 = 1.3.
                float abs = (Math.abs(floatValue - this.f2) * this.f4) + this.f3;
                // The video's Y and scale are read before setY and applyScaleProgress run, so the
                // survey position uses the video state from before this update. With
                // containerHeight 1000, Y 100 and scale 0.8, the survey Y is 1000 - 100 - 1000 *
                // 0.2 / 2 = 800.
                float abs2 = ((FullScreenSurveyView) this.l0).containerHeight - Math.abs(((View) this.l1).getY());
                float f2 = ((FullScreenSurveyView) this.l0).containerHeight;
                float scaleY = abs2 - ((f2 * (1.0f - ((View) this.l1).getScaleY())) / 2.0f);
                ViewUtils5.setY((View) this.l1, this.f2 + f);
                ((FullScreenSurveyView) this.l0).applyScaleProgress(abs);
                ((FullScreenSurveyView) this.l0).setCurrentInnerStatus(DrawerState.SCROLLING);
                ViewUtils5.setContainerY(((FullScreenSurveyView) this.l0).getSurveyContainer(), scaleY);
                float abs3 = Math.abs(scaleY - ((FullScreenSurveyView) this.l0).containerHeight);
                FullScreenSurveyView fullScreenSurveyView = (FullScreenSurveyView) this.l0;
                // Alpha changes only when the survey Y is within dragThreshold of containerHeight.
                if (abs3 < fullScreenSurveyView.dragThreshold) {
                    // fade in as the survey gets closer to its resting position
                    float progress = 1.0f - (Math.abs(scaleY - fullScreenSurveyView.containerHeight) / ((FullScreenSurveyView) this.l0).dragThreshold);
                    // With threshold 200 and survey Y 900 the ratio is 0.5, so alpha becomes f5 +
                    // 0.5. The clamp keeps the added part at or below 1.
                    float abs4 = this.f5 + (progress > 1.0f ? 1.0f : progress);
                    View view = ((FullScreenSurveyView) this.l0).surveyView;
                    if (view != null) {
                        ViewUtils5.setAlpha(view, abs4);
                    }
                    View view2 = ((FullScreenSurveyView) this.l0).surveyView;
                    if (view2 != null) {
                        LiveUtilsKt.setVisible(view2);
                    }
                }
                View view3 = ((FullScreenSurveyView) this.l0).surveyView;
                // This runs on every update, so a survey view whose alpha is 0 is hidden even when
                // the branch above was skipped. A null view is passed on with false.
                LiveUtilsKt.setVisibleOrGone(view3, view3 != null && view3.getAlpha() > 0.0f);
                StringBuilder newBuilder = StringBuilderUtils.newBuilder();
                newBuilder.append("playDragDownAnim[3]: onUpdate animVal=");
                newBuilder.append(floatValue);
                newBuilder.append(" diff=");
                newBuilder.append(f);
                newBuilder.append(" scaleFactor=");
                newBuilder.append(abs);
                newBuilder.append(" videoY=");
                newBuilder.append(((View) this.l1).getY());
                newBuilder.append(" surveyY=");
                newBuilder.append(scaleY);
                newBuilder.append(" interactionAlpha=");
                View view4 = ((FullScreenSurveyView) this.l0).surveyView;
                newBuilder.append(view4 != null ? Float.valueOf(view4.getAlpha()) : null);
                StringBuilderUtils.release(newBuilder);
                return;
            case 1:
                float floatValue2 = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                float f3 = floatValue2 - this.f2;
                // Mirror of case 0: here the scale factor shrinks with distance, f3 - |diff| * f4.
                float abs5 = this.f3 - (Math.abs(floatValue2 - this.f2) * this.f4);
                float abs6 = ((FullScreenSurveyView) this.l0).containerHeight - Math.abs(((View) this.l1).getY());
                float f4 = ((FullScreenSurveyView) this.l0).containerHeight;
                float scaleY2 = abs6 - ((f4 * (1 - ((View) this.l1).getScaleY())) / 2);
                ViewUtils5.setY((View) this.l1, this.f2 + f3);
                ((FullScreenSurveyView) this.l0).applyScaleProgress(abs5);
                ((FullScreenSurveyView) this.l0).setCurrentInnerStatus(DrawerState.SCROLLING);
                ViewUtils5.setContainerY(((FullScreenSurveyView) this.l0).getSurveyContainer(), scaleY2);
                float abs7 = Math.abs(scaleY2 - ((FullScreenSurveyView) this.l0).containerHeight);
                FullScreenSurveyView fullScreenSurveyView2 = (FullScreenSurveyView) this.l0;
                if (abs7 < fullScreenSurveyView2.dragThreshold) {
                    // The ternary sits inside the parentheses, so alpha is f5 minus the distance
                    // ratio capped at 1. With threshold 200 and survey Y 900 this is f5 - 0.5, and
                    // alpha falls as the survey moves away.
                    float abs8 = this.f5 - (Math.abs(scaleY2 - fullScreenSurveyView2.containerHeight) / ((FullScreenSurveyView) this.l0).dragThreshold > 1.0f ? 1.0f : Math.abs(scaleY2 - ((FullScreenSurveyView) this.l0).containerHeight) / ((FullScreenSurveyView) this.l0).dragThreshold);
                    View view5 = ((FullScreenSurveyView) this.l0).surveyView;
                    if (view5 != null) {
                        ViewUtils5.setAlpha(view5, abs8);
                    }
                    View view6 = ((FullScreenSurveyView) this.l0).surveyView;
                    if (view6 != null) {
                        LiveUtilsKt.setVisible(view6);
                    }
                }
                View view7 = ((FullScreenSurveyView) this.l0).surveyView;
                LiveUtilsKt.setVisibleOrGone(view7, view7 != null && view7.getAlpha() > 0.0f);
                StringBuilder newBuilder2 = StringBuilderUtils.newBuilder();
                newBuilder2.append("playSlideUpAnim[3]: onUpdate animVal=");
                newBuilder2.append(floatValue2);
                newBuilder2.append(" diff=");
                newBuilder2.append(f3);
                newBuilder2.append(" scaleFactor=");
                newBuilder2.append(abs5);
                newBuilder2.append(" videoY=");
                newBuilder2.append(((View) this.l1).getY());
                newBuilder2.append(" surveyY=");
                newBuilder2.append(scaleY2);
                newBuilder2.append(" interactionAlpha=");
                View view8 = ((FullScreenSurveyView) this.l0).surveyView;
                newBuilder2.append(view8 != null ? Float.valueOf(view8.getAlpha()) : null);
                StringBuilderUtils.release(newBuilder2);
                return;
            default:
                return;
        }
    }
}
