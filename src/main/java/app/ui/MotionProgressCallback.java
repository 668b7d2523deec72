/*
 * On each panel move, wraps the two floats, the spring's finished flag and the info's range into a
 * MotionProgress and passes it to onProgress. A null callback is ignored.
 */
package app.ui;

public final class MotionProgressCallback implements PanelMoveListener {
    public final ValueAnimatorListener callback;
    public final MotionInfo info;
    public final SpringAnimatorSet spring;

    public MotionProgressCallback(ValueAnimatorListener valueAnimatorListener, MotionInfo motionInfo, SpringAnimatorSet springAnimatorSet) {
        this.callback = valueAnimatorListener;
        this.info = motionInfo;
        this.spring = springAnimatorSet;
    }

    @Override
    public void onPanelMoved(AnimatedProperty animatedProperty, boolean z, float f, float f2) {
        ValueAnimatorListener valueAnimatorListener = this.callback;
        if (valueAnimatorListener != null) {
            // The finished flag is read at event time and passed as the reversed value.
            valueAnimatorListener.onProgress(new MotionProgress(f, f2, this.spring.finished, this.info.startValue, this.info.endValue));
        }
    }
}
