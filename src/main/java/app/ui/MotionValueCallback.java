/*
 * On each offset change, wraps both offsets, the spring's finished flag and the info's range into
 * a MotionProgress and reports it through onEnd. A null callback is ignored.
 */
package app.ui;

public final class MotionValueCallback implements OffsetListener3 {
    public final ValueAnimatorListener callback;
    public final MotionInfo info;
    public final SpringAnimatorSet spring;

    public MotionValueCallback(ValueAnimatorListener valueAnimatorListener, MotionInfo motionInfo, SpringAnimatorSet springAnimatorSet) {
        this.callback = valueAnimatorListener;
        this.info = motionInfo;
        this.spring = springAnimatorSet;
    }

    @Override
    public void onOffsetChanged(float f, float f2) {
        ValueAnimatorListener valueAnimatorListener = this.callback;
        if (valueAnimatorListener != null) {
            valueAnimatorListener.onEnd(new MotionProgress(f, f2, this.spring.finished, this.info.startValue, this.info.endValue));
        }
    }
}
