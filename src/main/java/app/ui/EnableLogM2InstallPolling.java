/*
 * Reads enable_log_m2_install_polling with flags false then true, storing the boolean once when
 * the class initializes.
 */
package app.ui;

public final class EnableLogM2InstallPolling {
    public static final boolean enableLogM2InstallPolling;

    static {
        enableLogM2InstallPolling =
                ExperimentManager
                        .getInstance()
                        .getBooleanValue(31744, "enable_log_m2_install_polling", false, true);
    }
}
