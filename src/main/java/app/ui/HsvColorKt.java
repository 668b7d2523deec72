/*
 * Converts hue, saturation and value into a color in the srgb space with full alpha. The inputs
 * are checked against their ranges first, then hsvChannel computes each RGB component with the
 * standard HSV sector formula.
 */
package app.ui;

public final class HsvColorKt {
    public static long unspecifiedColor() {
        return ColorValue.unspecified;
    }

    public static long colorFromHsv(float hue, float saturation, float value) {
        int defaultSpace = ColorValue.defaultSpace;
        ColorSpaceSpec spec = ColorSpaces.srgb;
        // Any value out of range, and NaN, since it fails every comparison, throws
        // IllegalArgumentException with all three inputs in the message.
        if (!(0.0f <= hue && hue <= 360.0f) || !(0.0f <= saturation && saturation <= 1.0f) || !(0.0f <= value && value <= 1.0f)) {
            ErrorsKt.throwIllegal(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("HSV (").append(hue).append(", ")
                    .append(saturation).append(", ").append(value).append(") must be in range (0..360, 0..1, 0..1)")));
        }

        // Hue 120, saturation 1, value 1 gives red 0, green 1, blue 0, which is pure green.
        float r = hsvChannel(hue, saturation, value, 5);
        float g = hsvChannel(hue, saturation, value, 3);
        float b = hsvChannel(hue, saturation, value, 1);
        return ColorUtils5.create(r, g, b, 1.0f, spec);
    }

    // One RGB channel of the HSV to RGB conversion, selected by n (5 = red, 3 = green, 1 = blue).
    public static float hsvChannel(float hue, float saturation, float value, int n) {
        // Red at hue 120: k = (5 + 2) % 6 = 1, the clamp gives 1, so 1 - 1 = 0. Hue 360 wraps to
        // the same k as hue 0.
        float k = (n + hue / 60.0f) % 6.0f;
        // The clamp keeps the factor within 0..1, so the result stays between value*(1 -
        // saturation) and value.
        return value - saturation * value * Math.max(0.0f, Math.min(k, Math.min(4 - k, 1.0f)));
    }
}
