/*
 * Holds the int for enable_more_materials_device_limit_score_lower_Android, requested with 6, set
 * once when the class initializes.
 */
package app.ui;

public final class EnableMoreMaterialsDeviceLimitScoreLower {
    public static final int enableMoreMaterialsDeviceLimitScoreLower;

    static {
        enableMoreMaterialsDeviceLimitScoreLower =
                ExperimentManager
                        .getInstance()
                        .getIntValue(31744, 6, "enable_more_materials_device_limit_score_lower_Android", true);
    }
}
