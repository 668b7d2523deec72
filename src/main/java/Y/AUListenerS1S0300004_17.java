/*
 * Animates a ProgressChartView by interpolating fields of its state objects between stored start
 * and end values on each animator frame. After each frame it marks the view dirty and invalidates
 * it so it redraws. Type 0 moves the path state's x, y and size, and type 1 moves the progress
 * state's progress and the ring state's x and y. The float fields mean different things per type,
 * so the constructor arguments must be supplied in the order the chosen type reads them.
 */
package Y;

import X.ProgressChartView;

import android.animation.ValueAnimator;

public class AUListenerS1S0300004_17 implements ValueAnimator.AnimatorUpdateListener {
    public float firstValue;
    public float secondValue;
    public float thirdValue;
    public Object chartView;
    public float fourthValue;
    public Object firstEnd;
    public Object secondEnd;
    /**
     * Picks which state object is animated; any value other than 0 or 1 ignores every frame.
     */
    public final int type;

    public AUListenerS1S0300004_17(float firstValue, float secondValue, float thirdValue, float fourthValue, ProgressChartView progressChartView, Float firstEnd, Float secondEnd, int type) {
        this.type = type;
        // Both branches store the same values, so type affects only onAnimationUpdate.
        if (type == 0) {
            this.chartView = progressChartView;
            this.firstValue = firstValue;
            this.firstEnd = firstEnd;
            this.secondValue = secondValue;
            this.secondEnd = secondEnd;
            this.thirdValue = thirdValue;
            this.fourthValue = fourthValue;
            return;
        }
        this.chartView = progressChartView;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.firstEnd = firstEnd;
        this.fourthValue = fourthValue;
        this.secondEnd = secondEnd;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // A missing end value is treated as 0
        switch (this.type) {
            // Here firstValue and secondValue are the start x and y, paired with firstEnd and
            // secondEnd, and thirdValue to fourthValue is the size range. For example, a null
            // secondEnd with secondValue 40 sends y from 40 toward 0.
            case 0:
                ((ProgressChartView) this.chartView).pathState.x = ((ProgressChartView) this.chartView).interpolate(valueAnimator, this.firstValue, this.firstEnd != null ? ((Float) this.firstEnd).floatValue() : 0.0f);
                ((ProgressChartView) this.chartView).pathState.y = ((ProgressChartView) this.chartView).interpolate(valueAnimator, this.secondValue, this.secondEnd != null ? ((Float) this.secondEnd).floatValue() : 0.0f);
                ((ProgressChartView) this.chartView).pathState.size = ((ProgressChartView) this.chartView).interpolate(valueAnimator, this.thirdValue, this.fourthValue);
                ((ProgressChartView) this.chartView).dirty = true;
                ((ProgressChartView) this.chartView).invalidate();
                return;
            // Here firstValue to secondValue is the progress range, while thirdValue and
            // fourthValue are the ring's start x and y, paired with firstEnd and secondEnd.
            case 1:
                ((ProgressChartView) this.chartView).progressState.progress = ((ProgressChartView) this.chartView).interpolate(valueAnimator, this.firstValue, this.secondValue);
                ((ProgressChartView) this.chartView).ringState.x = ((ProgressChartView) this.chartView).interpolate(valueAnimator, this.thirdValue, this.firstEnd != null ? ((Float) this.firstEnd).floatValue() : 0.0f);
                ((ProgressChartView) this.chartView).ringState.y = ((ProgressChartView) this.chartView).interpolate(valueAnimator, this.fourthValue, this.secondEnd != null ? ((Float) this.secondEnd).floatValue() : 0.0f);
                ((ProgressChartView) this.chartView).dirty = true;
                ((ProgressChartView) this.chartView).invalidate();
                return;
            // Unknown types leave the chart untouched.
            default:
                return;
        }
    }
}
