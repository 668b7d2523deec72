/*
 * Reads one boolean switch, by key, from the primary settings provider on every call.
 */
package app.ui;

public final class EcPdpGodaSwitch {

    public static boolean isEnabled(){
        return SettingsManager2.getPrimaryProvider().getBoolean(31744, "ec_pdp_arch_goda_v2_switch", true, false);
    }
}
