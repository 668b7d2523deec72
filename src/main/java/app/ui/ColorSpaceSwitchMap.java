/*
 * Gives case numbers 1 to 4 to the full-range and limited-range BT.601 and BT.709 ColorSpace
 * constants, indexed by ordinal. Any other ColorSpace constant keeps 0.
 */
package app.ui;

import com.ss.bytertc.engine.data.ColorSpace;

// Ordinal lookup table used by switches over ColorSpace.
public final class ColorSpaceSwitchMap {
    public static final int[] $SwitchMap$com$ss$bytertc$engine$data$ColorSpace = new int[ColorSpace.values().length];

    static {
        try {
            // Each entry is guarded separately, so if the library's enum lacks one of these
            // constants, the others are still filled.
            $SwitchMap$com$ss$bytertc$engine$data$ColorSpace[ColorSpace.BT601_FULL_RANGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ss$bytertc$engine$data$ColorSpace[ColorSpace.BT601_LIMITED_RANGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ss$bytertc$engine$data$ColorSpace[ColorSpace.BT709_FULL_RANGE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ss$bytertc$engine$data$ColorSpace[ColorSpace.BT709_LIMITED_RANGE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
