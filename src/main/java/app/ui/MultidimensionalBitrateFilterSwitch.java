/*
 * Stores the boolean for multidimensional_bitrate_filter_switch, read once from getBooleanValue;
 * it is independent of the curve switch value.
 */
package app.ui;

public final class MultidimensionalBitrateFilterSwitch {
    public static final boolean multidimensionalBitrateFilterSwitch;

    static {
        multidimensionalBitrateFilterSwitch =
                ExperimentManager
                        .getInstance()
                        .getBooleanValue(31744, "multidimensional_bitrate_filter_switch", true, false);
    }
}
