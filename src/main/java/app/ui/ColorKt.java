/*
 * Validates packed color values and packs a float into a long tagged value. The checks hand an
 * error message to ColorErrors.fail, and the three factory methods all pass the same tag to
 * packFloatColor.
 */
package app.ui;

public final class ColorKt {
    public static final void requireSpecified(long color) {
        // A value whose ColorPalette3.getBits is 0 counts as unspecified and is rejected.
        if (ColorPalette3.getBits(color) == 0) ColorErrors.fail("Cannot perform operation for Unspecified type.");
    }

    public static final void requireCompatible(long color1, long color2) {
        if (ColorPalette3.getBits(color1) == 0 || ColorPalette3.getBits(color2) == 0)
            ColorErrors.fail("Cannot perform operation for Unspecified type.");
        // Both colors are checked for being specified before their color spaces are compared, and
        // the message names both spaces.
        if (!TextStyleDefault.areEqual(ColorPalette3.getColorSpace(color1), ColorPalette3.getColorSpace(color2))) {
            ColorErrors.fail(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Cannot perform operation for ")
                    .append(TextStyleDefault.describe(ColorPalette3.getColorSpace(color1))).append(" and ")
                    .append(TextStyleDefault.describe(ColorPalette3.getColorSpace(color2)))));
        }
    }

    public static final long colorFromDouble(double value) {
        // Double input loses precision in the float cast before packing.
        return packFloatColor((float) value, 4294967296L);
    }

    public static final long colorFromFloat(float value) {
        return packFloatColor(value, 4294967296L);
    }

    public static final long colorFromInt(int value) {
        return packFloatColor((float) value, 4294967296L);
    }

    // Low 32 bits hold the raw float bits, the high bits hold the type tag.
    public static final long packFloatColor(float value, long colorSpace) {
        // The mask stops sign extension: -1.0f has raw bits 0xBF800000, which would otherwise fill
        // the high 32 bits with ones and overwrite the tag.
        long bits = ((long) Float.floatToRawIntBits(value)) & 4294967295L;
        // Reads the static type table; the value itself is not used.
        TextStyleDefault[] textStyles = ColorPalette3.textStyleDefaults;
        // With tag 1L << 32, colorFromInt(1) gives 0x3F800000 | 0x100000000 = 0x13F800000.
        return bits | colorSpace;
    }
}
