/*
 * Caches the boolean for multidimensional_bitrate_curve_switch at class load; it is read
 * separately from the filter switch key.
 */
package app.ui;

public final class MultidimensionalBitrateCurveSwitch {
    public static final boolean multidimensionalBitrateCurveSwitch;

    static {
        multidimensionalBitrateCurveSwitch =
                ExperimentManager
                        .getInstance()
                        .getBooleanValue(31744, "multidimensional_bitrate_curve_switch", true, false);
    }
}
