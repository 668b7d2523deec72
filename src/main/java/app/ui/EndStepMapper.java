/*
 * Takes the Lottie view from the previous step and returns a new call whose subscription runs the
 * end step through EndStepSubscriber, with the stored progress and animation settings.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.linkmic.PathAnimationValue;

public final class EndStepMapper<T, R> implements ResultMapper {
    public final PathAnimationValue $animationValue;
    public final float $progress;
    public final FlyingPathController this_run;

    public EndStepMapper(FlyingPathController flyingPathController, float f, PathAnimationValue pathAnimationValue) {
        this.this_run = flyingPathController;
        this.$progress = f;
        this.$animationValue = pathAnimationValue;
    }

    @Override
    public final Object apply(Object o) {
        // The incoming value must be a LottieView, or the cast throws.
        LottieView lottieView = (LottieView) o;
        return ApiCall.create(new EndStepSubscriber(this.this_run, this.$progress, lottieView, this.$animationValue));
    }
}
