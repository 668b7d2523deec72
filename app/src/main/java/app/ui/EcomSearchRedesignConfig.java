/*
 * Returns the integer setting for the ecom search product card redesign; any Throwable is reported
 * and yields 0.
 */
package app.ui;

public final class EcomSearchRedesignConfig {
    public static final int getEcomSearchRedesignValue() {
        try {
            return SettingsManager2.getPrimaryProvider().getInt(31744, 0, "ecom_search_redesign_products_card", true);
        } catch (Throwable throwable) {
            ErrorReporter22.report(throwable);
            return 0;
        }
    }
}
