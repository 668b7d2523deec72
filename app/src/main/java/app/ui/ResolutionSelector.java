package app.ui;

/**
 * Resolution selector — maps width/height ranges to resolution presets, then adjusts
 * toward the orientation (horizontal/vertical).
 */
public final class ResolutionSelector {

    /**
     * Map a width value to the closest resolution preset.
     */
    public static Dimensions4 presetForWidth(int width) {
        // Thresholds lie between preset widths. Example: 1700 maps to fullHd and 1600 to hd.
        // Widths below 537, including 0 and negatives, map to lowest.
        if (width > 3840) // uhd width
            return ResolutionPresets.uhd;

        if (3201 <= width)
            return ResolutionPresets.uhd;

        if (2241 <= width)
            return ResolutionPresets.qhd;

        if (1601 <= width)
            return ResolutionPresets.fullHd;

        if (1121 <= width)
            return ResolutionPresets.hd;

        if (913 <= width)
            return ResolutionPresets.qHalfHd;

        if (753 <= width)
            return ResolutionPresets.sd480;

        if (537 <= width)
            return ResolutionPresets.nHd;

        return ResolutionPresets.lowest;
    }

    /**
     * Map a height value to the closest resolution preset.
     */
    public static Dimensions4 presetForHeight(int height) {
        // Example: a height of 1000 maps to fullHd and 900 maps to hd. Heights below 301 map to
        // lowest.
        if (height > 2160) // uhd height
            return ResolutionPresets.uhd;

        if (1801 <= height)
            return ResolutionPresets.uhd;

        if (1261 <= height)
            return ResolutionPresets.qhd;

        if (901 <= height)
            return ResolutionPresets.fullHd;

        if (631 <= height)
            return ResolutionPresets.hd;

        if (511 <= height)
            return ResolutionPresets.qHalfHd;

        if (421 <= height)
            return ResolutionPresets.sd480;

        if (301 <= height)
            return ResolutionPresets.nHd;

        return ResolutionPresets.lowest;
    }

    /**
     * Convert a raw Size2D to the closest resolution preset that fits the orientation.
     *  - HORIZONTAL: ratio >= 1.78 picks by width, otherwise by height
     *  - VERTICAL: inverse ratio >= 1.78 picks by height, otherwise by width; result is swapped
     *  - default: width > height → horizontal, otherwise vertical
     */
    public static Size2D fitToOrientation(Size2D size, Orientation6 orientation) {
        int w = size.width;
        int h = size.height;
        float ratio = (w * 1.0f) / h;
        switch (orientation) {
            case HORIZONTAL: {
                // Example: 1920x1080 has a ratio of about 1.7778, which is below 1.78, so it picks
                // by height and yields fullHd.
                if (ratio >= 1.78) {
                    Dimensions4 p = presetForWidth(w);
                    return new Size2D(p.width, p.height);
                }
                Dimensions4 p2 = presetForHeight(h);
                return new Size2D(p2.width, p2.height);
            }
            case VERTICAL: {
                // The height goes through the width table and the width through the height table,
                // then the result is swapped to portrait. Example: 1080x1920 yields 1080x1920.
                if ((1.0f / ratio) >= 1.78) {
                    Dimensions4 p = presetForWidth(h);
                    return new Size2D(p.height, p.width);
                }
                Dimensions4 p2 = presetForHeight(w);
                return new Size2D(p2.height, p2.width);
            }
            default:
                if (w > h) {
                    return fitToOrientation(new Size2D(w, h), Orientation6.HORIZONTAL);
                }
                return fitToOrientation(new Size2D(w, h), Orientation6.VERTICAL);
        }
    }

}
