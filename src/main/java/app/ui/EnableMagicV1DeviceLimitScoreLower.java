/*
 * Stores the int for enable_magic_v1_device_limit_score_lower_Android, called with 6, fixed at
 * class load; key ends in _Android.
 */
package app.ui;

public final class EnableMagicV1DeviceLimitScoreLower {
    public static final int enableMagicV1DeviceLimitScoreLower;

    static {
        enableMagicV1DeviceLimitScoreLower =
                ExperimentManager
                        .getInstance()
                        .getIntValue(31744, 6, "enable_magic_v1_device_limit_score_lower_Android", true);
    }
}
