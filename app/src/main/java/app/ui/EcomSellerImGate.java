/*
 * Checks on each call whether "ecom_seller_im_optimize" equals 1; read failures count as disabled,
 * and nothing is cached between calls.
 */
package app.ui;

public final class EcomSellerImGate {
    public static boolean isOptimizeEnabled() {
        try {
            int abTestResult = SettingsManager2.getPrimaryProvider()
                    .getInt(0x7C00, 0, "ecom_seller_im_optimize", true);
            return abTestResult == 1;
        } catch (Exception e) {
            return false;
        }
    }
}
