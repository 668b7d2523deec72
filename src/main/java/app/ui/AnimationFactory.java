/*
 * Static helpers that build Animation2 values from a bitmask of defaults. Their bit meanings
 * differ from the Animation2 constructor's, so a mask can't be passed unchanged between the two.
 */
package app.ui;

import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

public final class AnimationFactory {

    /**
     * Start delay is always 0 and the type is always ALPHA. Bit 0b0100 forces duration 300, and
     * bit 0b1000 forces a new LinearInterpolator instead of the ease one.
     */
    public static Animation2 createSpec(AlphaParam ai, long fallbackDuration,
                                        EaseInterpolator ei, int flags) {
        long dur = (flags & 0b0100) != 0 ? 300L : fallbackDuration;
        Interpolator interp = (flags & 0b1000) != 0 ? new LinearInterpolator() : ei;
        AnimationType type = AnimationType.ALPHA;
        return new Animation2<AlphaParam>(0L, dur, interp, type, ai);
    }

    /**
     * Example: flags 0b1100 give delay 0 and duration 300. The interpolator stays null unless bit
     * 0b10000 is also set, which makes it a LinearInterpolator.
     */
    public static Animation2 createAnimation(AnimationType type, CopyableSpec spec,
                                             long delay, long duration, int flags) {
        long d = (flags & 0b0100) != 0 ? 0L : delay;
        long dur = (flags & 0b1000) != 0 ? 300L : duration;
        Interpolator interp = (flags & 0b10000) != 0 ? new LinearInterpolator() : null;
        return new Animation2<>(d, dur, interp, type, spec);
    }
}
