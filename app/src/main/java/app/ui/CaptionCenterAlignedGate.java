/*
 * Turns a lazily read integer setting into a flag: isCaptionCenterAligned is true for any nonzero
 * value, such as 1 or -1.
 */
package app.ui;


import kotlin.Lazy;
public final class CaptionCenterAlignedGate {
    public static final Lazy centerAligned = LazyFactory.create(new CaptionCenterAlignedProvider());

    public static final boolean isCaptionCenterAligned() {
        return ((Number) centerAligned.getValue()).intValue() != 0;
    }
}
