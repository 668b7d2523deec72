/*
 * True only when getIntValue returns exactly 1 for ecom_pdp_display_discount_percentage; 0, 2 or
 * -1 all give false.
 */
package app.ui;

public final class EcomPdpDisplayDiscountPercentage {
    public static final boolean ecomPdpDisplayDiscountPercentage;

    static {
        ecomPdpDisplayDiscountPercentage =
                ExperimentManager
                        .getInstance()
                        .getIntValue(31744, 0, "ecom_pdp_display_discount_percentage", true) == 1;
    }
}
