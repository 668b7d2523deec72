/*
 * An immutable description of one animation: start delay, duration, interpolator, kind and a typed
 * option value. The flag-taking constructor reads a bitmask, swaps the selected arguments for
 * defaults and then delegates to the plain constructor.
 */
package app.ui;

import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

public final class Animation2<T extends CopyableSpec> {
    public final long startDelay;
    public final long duration;
    public final Interpolator interpolator;
    public final AnimationType type;
    public final T value;

    /**
     * Zero flags keep every argument exactly as passed.
     */
    public static final int DEFAULT_FLAG = 0;

    static { AnimationFactory factory = new AnimationFactory(); }

    public Animation2(long startDelay, long duration, Interpolator interpolator,
                      AnimationType type, T value) {
        this.startDelay = startDelay;
        this.duration = duration;
        this.interpolator = interpolator;
        this.type = type;
        this.value = value;
    }

    // Each set bit in flags replaces the matching argument with its default.
    public Animation2(long startDelay, long duration, Interpolator interpolator,
                      AnimationType type, CopyableSpec spec, int flags) {
        // Example: flags 0b0110 keep startDelay, use 300 as the duration and a new
        // LinearInterpolator. Type and spec are never replaced by any flag.
        this(
            (flags & 0b0001) != 0 ? 0L : startDelay,
            (flags & 0b0010) != 0 ? 300L : duration,
            (flags & 0b0100) != 0 ? new LinearInterpolator() : interpolator,
            type,
            (T)spec
        );
    }
}
