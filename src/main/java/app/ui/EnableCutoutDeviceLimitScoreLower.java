/*
 * Keeps the int for enable_cutout_device_limit_score_lower_Android, requested with 6, read once;
 * the key carries the _Android suffix.
 */
package app.ui;

public final class EnableCutoutDeviceLimitScoreLower {
    public static final int enableCutoutDeviceLimitScoreLower;

    static {
        enableCutoutDeviceLimitScoreLower =
                ExperimentManager
                        .getInstance()
                        .getIntValue(31744, 6, "enable_cutout_device_limit_score_lower_Android", true);
    }
}
