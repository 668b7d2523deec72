/*
 * Translates an ImageScaleType into the matching ScaleType constant, one to one for each of the
 * eight listed cases, and falls back to centre-crop otherwise.
 */
package app.ui;

public final class ScaleTypeMapper {
    public static final CenterCropScaleType defaultScaleType = ScaleType.CENTER_CROP;

    public static AbstractScaleType mapScaleType(ImageScaleType imageScaleType) {
        AbstractScaleType abstractScaleType = defaultScaleType;
        switch (imageScaleType) {
            case FIT_XY:
                return ScaleType.FIT_XY;
            case FIT_START:
                return ScaleType.FIT_START;
            case FIT_END:
                return ScaleType.FIT_END;
            case FIT_CENTER:
                return ScaleType.FIT_CENTER;
            case CENTER:
                return ScaleType.CENTER;
            case CENTER_CROP:
                return ScaleType.CENTER_CROP;
            case CENTER_INSIDE:
                return ScaleType.CENTER_INSIDE;
            case FOCUS_CROP:
                return ScaleType.FOCUS_CROP;
            // Any enum constant not listed above gets defaultScaleType. A null argument throws at
            // the switch and never reaches this branch.
            default:
                return abstractScaleType;
        }
    }
}
