/*
 * Holds 24 dp converted to pixels and rounded, computed once when the class loads.
 */
package app.ui;

import kotlin.math.MathKt;

public final class DefaultSpacingHolder {
    public static final int DEFAULT_SPACING;

    static {
        DEFAULT_SPACING = MathKt.roundToInt(DpConverter2.dpToPx(24));
    }
}
