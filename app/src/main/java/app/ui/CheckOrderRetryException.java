/*
 * Checked exception for a check-order retry error; it always carries one fixed message.
 */
package app.ui;

public final class CheckOrderRetryException extends Exception {
    public CheckOrderRetryException() {
        super("Check order retry error");
    }
}
