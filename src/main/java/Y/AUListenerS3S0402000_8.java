/*
 * Moves a caption step by step during a fling while keeping its timing ratio in step. Each frame
 * takes the change in the animated value since the last frame, held in the MovementScore element.
 * It scales that change by the FlingConstants offsets and the direction signs and hands the x and
 * y step to the Function2 callback. It then sets CaptionTiming.ratio, pushes the timing to
 * SubtitleTrackApi.update and saves the value for the next frame. Type 0 moves along the offsets,
 * and type 1 moves against them.
 */
package Y;

import X.CaptionTiming;
import X.FlingConstants;
import X.MovementScore;
import X.SubtitleTrackApi;

import android.animation.ValueAnimator;

import kotlin.jvm.functions.Function2;

public class AUListenerS3S0402000_8 implements ValueAnimator.AnimatorUpdateListener {
    // Selects which update branch runs.
    public final int type;
    public int directionX;
    /**
     * Only the change is applied each frame, so the first step is measured from whatever element
     * holds when the animation starts.
     */
    public Object lastValue;
    public Object callback;
    public Object timing;
    public int directionY;
    public Object trackApi;

    public AUListenerS3S0402000_8(MovementScore valueRef, int i, int i2, AObjectS356S0200000_8 moveCallback, CaptionTiming captionTiming, SubtitleTrackApi subtitleTrackApi, int i3) {
        this.type = i3;
        this.lastValue = valueRef;
        this.directionX = i;
        this.directionY = i2;
        this.callback = moveCallback;
        this.timing = captionTiming;
        this.trackApi = subtitleTrackApi;
    }

    public static final void onAnimationUpdate$0(AUListenerS3S0402000_8 listener, ValueAnimator valueAnimator) {
        float f;
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        float f2 = FlingConstants.offsetX;
        // The x step is offsetX times the change times directionX. With an offsetX of 50, a
        // previous value of 0.2, a current value of 0.3 and a directionX of -1, the step is -5.
        float f3 = f2 * (floatValue - ((MovementScore) listener.lastValue).element) * ((float) listener.directionX);
        float f4 = FlingConstants.offsetY;
        float f5 = f4 * (floatValue - ((MovementScore) listener.lastValue).element) * ((float) listener.directionY);
        ((Function2) listener.callback).invoke(Float.valueOf(f3), Float.valueOf(f5));
        // The computed ratio shrinks as the value grows, from maxRatio at 0 to 0 at 1. It is used
        // only when FlingConstants.enabled is true; otherwise the current ratio is kept.
        float f6 = (1.0f - floatValue) * FlingConstants.maxRatio;
        if (FlingConstants.enabled) {
            f = f6;
        } else {
            f = ((CaptionTiming) listener.timing).ratio;
        }
        // A zero ratio is replaced by a tiny positive one.
        if (f == 0.0f) {
            f = 1.0E-4f;
        }
        ((CaptionTiming) listener.timing).ratio = f;
        ((SubtitleTrackApi) listener.trackApi).update((CaptionTiming) listener.timing);
        ((MovementScore) listener.lastValue).element = floatValue;
    }

    public static final void onAnimationUpdate$1(AUListenerS3S0402000_8 listener, ValueAnimator valueAnimator) {
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        // The offsets are negated, so for the same direction signs this branch moves the caption
        // the opposite way from type 0.
        float f2 = -FlingConstants.offsetX;
        float f3 = f2 * (floatValue - ((MovementScore) listener.lastValue).element) * ((float) listener.directionX);
        float f4 = -FlingConstants.offsetY;
        float f5 = f4 * (floatValue - ((MovementScore) listener.lastValue).element) * ((float) listener.directionY);
        ((Function2) listener.callback).invoke(Float.valueOf(f3), Float.valueOf(f5));
        // Here the ratio grows with the value. The flag works the other way round from type 0:
        // when enabled is true, the current ratio is kept instead.
        float f6 = floatValue * FlingConstants.maxRatio;
        if (FlingConstants.enabled) {
            f6 = ((CaptionTiming) listener.timing).ratio;
        }
        // A zero ratio is replaced by a tiny positive one.
        if (f6 == 0.0f) {
            f6 = 1.0E-4f;
        }
        ((CaptionTiming) listener.timing).ratio = f6;
        ((SubtitleTrackApi) listener.trackApi).update((CaptionTiming) listener.timing);
        ((MovementScore) listener.lastValue).element = floatValue;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int i = this.type;
        if (i == 0) {
            onAnimationUpdate$0(this, valueAnimator);
        } else if (i == 1) {
            onAnimationUpdate$1(this, valueAnimator);
        }
    }
}
