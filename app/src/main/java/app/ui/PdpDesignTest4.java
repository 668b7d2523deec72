package app.ui;

/**
 * Picks one of two provider flags by type on each call; nothing is cached.
 */
public final class PdpDesignTest4 {
    public final static int value = 0;

    /**
     * Type 2 reads the same pdp_design_gs_combo_test key as PdpDesignTest3, so both classes agree
     * for it; null or other types read ecom_new_pdp_design_improvements_test_4.
     */
    public final static boolean isPdpDesignVariant(final Integer type) {
        if (type != null && type.intValue() == 2) {
            return SettingsManager2.getPrimaryProvider().getBool(31744, "pdp_design_gs_combo_test", true, false);
        } else {
            return SettingsManager2.getPrimaryProvider().getBool(31744, "ecom_new_pdp_design_improvements_test_4", true, false);
        }
    }
}
