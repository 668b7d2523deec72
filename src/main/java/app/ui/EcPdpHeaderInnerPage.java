/*
 * Returns the boolean ec_pdp_header_inner_page_control from the primary SettingsProvider, false
 * when unset.
 */
package app.ui;

public final class EcPdpHeaderInnerPage {
    public static final boolean isEcPdpHeaderInnerPageEnabled() {
        return SettingsProvider.getPrimaryProvider().getBooleanValue(31744, "ec_pdp_header_inner_page_control", true, false);
    }
}
