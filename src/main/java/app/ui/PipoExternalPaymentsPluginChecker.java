/*
 * Reports whether the external payments module is usable. The result is true only when plugins are
 * enabled and the module is installed, and the first ready check also triggers a split-compat
 * install.
 */
package app.ui;

public final class PipoExternalPaymentsPluginChecker {
    /**
     * Set after the first split-compat install so later ready checks skip it; it is static and
     * lasts for the process.
     */
    public static boolean loaded;

    public static boolean isExternalPaymentsReady() {
        PipoServices.getAppEnvironment().isDebug();
        boolean enabled = PipoServices.getPluginService().isPluginEnabled();
        boolean ready = false;
        if (enabled && PipoServices.getPluginService().checkPluginInstalled("com.ss.android.ugc.aweme.df_pipo_external_payments")) {
            if (!loaded) {
                PipoServices.getPluginService().getSplitInstaller().splitCompatInstall(PipoServices.getAppEnvironment().getApplicationContext());
                loaded = true;
            }
            if (loaded) {
                ready = true;
            }
        }
        return ready;
    }
}
