/*
 * Provides one shared PaymentTag instance, created eagerly when the class is initialized.
 */
package app.ui;

public final class PaymentTagPrimary implements PaymentTag {
    public static final PaymentTagPrimary INSTANCE;


    static {
        PaymentTagPrimary primary = new PaymentTagPrimary();
        INSTANCE = primary;
    }
}
