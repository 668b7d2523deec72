package app.ui;

/**
 * Picks one of two provider flags by type on each call to isPdpDesignVariant; nothing is cached.
 */
public final class PdpDesignTest3 {
    public final static int value = 0;

    /**
     * Type 2 selects pdp_design_gs_combo_test; null or any other value, for example 1, selects
     * ecom_new_pdp_design_improvements_test_3. Because the null check comes first, intValue never
     * runs on null.
     */
    public static boolean isPdpDesignVariant(final Integer type) {
        boolean result;
        if (type != null && type.intValue() == 2) {
            result = SettingsManager2.getPrimaryProvider().getBool(31744, "pdp_design_gs_combo_test", true, false);
        } else {
            result = SettingsManager2.getPrimaryProvider().getBool(31744, "ecom_new_pdp_design_improvements_test_3", true, false);
        }
        return result;
    }
}
