/*
 * Holds public, mutable animation settings; the constructor sets both paddings to
 * DpConverter2.convert(50) rounded to an int and the two durations to 200 and 300, leaving
 * offsets, interpolator and step count at zero or null.
 */
package app.ui;

import android.view.animation.Interpolator;
import kotlin.math.MathKt;

/**
 * 动画配置参数
 */
public final class CollageAnimConfig {

    public int startPadding;
    public int endPadding;

    public int startOffset;
    public int midOffset;
    public int endOffset;

    public long durationShort;
    public long durationLong;

    public Interpolator interpolator;

    public int stepCount;

    public CollageAnimConfig() {
        this.startPadding = MathKt.roundToInt(DpConverter2.convert(50));
        this.endPadding = MathKt.roundToInt(DpConverter2.convert(50));
        this.durationShort = 200L;
        this.durationLong = 300L;

    }
}
