/*
 * Singleton config entry keyed "drop_3_duration_ratio" whose Float value defaults to 0.0.
 */
package app.ui;

public final class Drop3DurationRatioSetting extends MetricConfig<Float> {
    public static final Drop3DurationRatioSetting INSTANCE = new Drop3DurationRatioSetting();

    public Drop3DurationRatioSetting() {
        super("drop_3_duration_ratio", Float.valueOf(0.0f));
    }
}
