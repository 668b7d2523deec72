/*
 * Holds one shared instance and declares no other state or behavior.
 */
package app.ui;

public final class PaymentStateHolder {
    public static final PaymentStateHolder INSTANCE = new PaymentStateHolder();
}
