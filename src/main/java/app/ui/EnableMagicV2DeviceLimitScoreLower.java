/*
 * Caches the int for enable_magic_v2_device_limit_score_lower_Android, passing 6, read once; it is
 * a separate key from the v1 one.
 */
package app.ui;

public final class EnableMagicV2DeviceLimitScoreLower {
    public static final int enableMagicV2DeviceLimitScoreLower;

    static {
        enableMagicV2DeviceLimitScoreLower =
                ExperimentManager
                        .getInstance()
                        .getIntValue(31744, 6, "enable_magic_v2_device_limit_score_lower_Android", true);
    }
}
