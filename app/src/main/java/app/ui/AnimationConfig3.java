/*
 * Holds animation settings as public fields: a mutable enabled flag and pixel size, plus fixed
 * durations, delay, scale range and reverse flag.
 */
package app.ui;

import kotlin.math.MathKt;

public final class AnimationConfig3 {
    public boolean enabled = true;

    public final long enterDuration = 350;

    public final long enterDelay = 100;

    public final float scaleFrom = 1.5f;

    public final float scaleTo = 1.0f;

    public final boolean reverse = true;

    public final long stepDuration = 50;

    public final long exitDuration = 50;

    public final long holdDuration = 50;

    /**
     * Computed once per instance: 32 dp converted to pixels and rounded to the nearest whole
     * pixel.
     */
    public int sizePx = MathKt.roundToInt(DpConverter2.dpToPx(32));
}
