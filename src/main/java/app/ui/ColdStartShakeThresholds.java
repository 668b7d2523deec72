/*
 * Reads the cold-start shake thresholds once, when the class loads, from ShakeDetectConfigHolder.
 */
package app.ui;

public final class ColdStartShakeThresholds {
    public static final float videoDumpTimeLimitMicros;
    public static final int frameDiffStepSize;

    static {
        Float limit = ShakeDetectConfigHolder.getVideoDumpTimeLimit(true);
        // Scales the limit by 1,000,000, e.g. 1.0 gives 1000000.0; a null limit gives 0.
        videoDumpTimeLimitMicros = (limit != null ? limit.floatValue() : 0.0F) * 1000000;
        Integer dumpTimeWindow = ShakeDetectConfigHolder.getDumpTimeWindow(true);
        if (dumpTimeWindow != null) {
            dumpTimeWindow.intValue();
        }
        Integer stepSize = ShakeDetectConfigHolder.getFrameDiffStepSize(true);
        // A missing step size becomes Integer.MAX_VALUE.
        frameDiffStepSize = stepSize != null ? stepSize.intValue() : Integer.MAX_VALUE;
    }
}
