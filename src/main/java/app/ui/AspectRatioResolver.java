/*
 * Sorts a photo-mode post's aspect ratio into one of three AwemeAspectRatio ranges.
 * isAspectRatioAllowed decides whether sorting applies: it combines the skip flag with the base
 * photo-mode gate and both avoid-ratio gates. resolveAspectRatio returns UNKNOWN at the first
 * check that fails.
 */
package app.ui;

public final class AspectRatioResolver {

    public static AwemeAspectRatio resolveAspectRatio(boolean isPhotoMode,
                                                      boolean isLive,
                                                      Float aspectRatio,
                                                      boolean shouldSkip) {
        // Live posts are rejected before photo mode is checked, so the gates are never queried for
        // them.
        if (isLive) return AwemeAspectRatio.UNKNOWN;
        if (!isPhotoMode) return AwemeAspectRatio.UNKNOWN;
        if (!isAspectRatioAllowed(shouldSkip)) return AwemeAspectRatio.UNKNOWN;
        if (aspectRatio == null) return AwemeAspectRatio.UNKNOWN;

        float ratio = aspectRatio;

        // Each range includes its minimum and excludes its maximum, and the ranges are tested in
        // order. A ratio that fits no range, for example NaN, falls through to UNKNOWN.
        AwemeAspectRatio shorter = AwemeAspectRatio.SHORTER_THAN_1_TO_1;
        if (ratio >= shorter.minValue && ratio < shorter.maxValue) return shorter;

        AwemeAspectRatio between = AwemeAspectRatio.BETWEEN_1_TO_1_AND_4_TO_3;
        if (ratio >= between.minValue && ratio < between.maxValue) return between;

        AwemeAspectRatio taller = AwemeAspectRatio.TALLER_THAN_4_TO_3;
        if (ratio >= taller.minValue && ratio < taller.maxValue) return taller;

        return AwemeAspectRatio.UNKNOWN;
    }

    public static boolean isAspectRatioAllowed(boolean shouldSkip) {
        if (shouldSkip) return false;
        // Because && short-circuits, the avoid-ratio gates and their lazy settings are read only
        // after the earlier gates pass.
        return PhotoModeBaseGate.isEnabled()
                && PhotoModeAvoid1To1Gate.isAvoidOneToOneRatioEnabled()
                && PhotoModeAvoid4To3Gate.isAvoid4To3RatioEnabled();
    }
}
