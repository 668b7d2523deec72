package app.ui;

// ====================================================================
// SRGB SPACE COLOR CONVERTER
// Converts sRGB color space to linear RGB space
// ====================================================================
public final class SrgbLinearizer {

    /**
     * @param v sRGB channel value
     * @return the linear RGB value
     */
    public static final double toLinear(double v) {
        // Expects a channel in 0..1. For example, 0.04045 maps to about 0.00313, and 0.5 maps to
        // about 0.214.
        if (v <= 0.04045) {
            return v / 12.92;
        } else {
            return Math.pow((v + 0.055) / 1.055, 2.4);
        }
    }
}
