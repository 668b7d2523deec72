/*
 * Provides one shared PaymentTag instance, created eagerly when the class is initialized.
 */
package app.ui;

public final class PaymentTagSecondary implements PaymentTag {
    public static final PaymentTagSecondary INSTANCE;


    static {
        PaymentTagSecondary secondary = new PaymentTagSecondary();
        INSTANCE = secondary;
    }
}
