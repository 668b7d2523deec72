/*
 * Writes a message to the logger tagged "Cashier" at the fixed level 4.
 */
package app.ui;

public final class CashierLogger2 {
    public static final void log(String message) {
        CashierLogger.forTag("Cashier").write(4, message);
    }
}
