package app.ui;

/**
 * A colour as the UI toolkit packs it in a long: the sRGB ARGB value in the high 32 bits, the
 * colour space id in the low 6 bits; {@link #UNSPECIFIED} is the "no colour" value (space 16).
 * Holds one such value, and the helpers over packed values.
 */
public final class ColorValue {
    public static final long TRANSPARENT = 0L;
    public static final long UNSPECIFIED = 16L;
    public static final long Unspecified = UNSPECIFIED;
    public static final long unspecified = UNSPECIFIED;
    public static final long EMPTY = TRANSPARENT;
    public static final long LIGHT = 0xFFFFFFFFL << 32;
    public static final long DARK = 0xFF000000L << 32;
    public static final long DIM_BACKGROUND = 0x80000000L << 32;
    public static final int DEFAULT_INDEX = 0;
    public static final long DEFAULT_COLOR = DARK;
    public static final int defaultSpace = 0;

    public final long value;

    public ColorValue(long value) {
        this.value = value;
    }

    public static long color(int argb) {
        return (argb & 0xFFFFFFFFL) << 32;
    }

    public static long fromArgb(long argb) {
        return (argb & 0xFFFFFFFFL) << 32;
    }

    public static int toColorInt(long color) {
        return (int) (color >>> 32);
    }

    public static long withAlpha(float alpha, long color) {
        int argb = toColorInt(color);
        return color((channel(alpha) << 24) | (argb & 0x00FFFFFF));
    }

    /** The relative luminance (0..1) of an sRGB colour. */
    public static float luminance(long color) {
        int argb = toColorInt(color);
        return (float) (0.2126 * linear((argb >> 16) & 0xFF) + 0.7152 * linear((argb >> 8) & 0xFF)
                + 0.0722 * linear(argb & 0xFF));
    }

    public static boolean isEqual(long a, long b) {
        return a == b;
    }

    public static boolean colorEquals(long a, long b) {
        return a == b;
    }

    public static boolean isUnspecified(long color, long unspecified) {
        return color == unspecified;
    }

    public static int hash(long color) {
        return Long.hashCode(color);
    }

    public static String colorToString(long color) {
        if (color == UNSPECIFIED) {
            return "Color.Unspecified";
        }
        return String.format("Color(#%08X)", toColorInt(color));
    }

    private static int channel(float fraction) {
        return Math.round(Math.max(0f, Math.min(1f, fraction)) * 255f);
    }

    private static double linear(int channel) {
        double c = channel / 255.0;
        return c <= 0.04045 ? c / 12.92 : Math.pow((c + 0.055) / 1.055, 2.4);
    }
}
