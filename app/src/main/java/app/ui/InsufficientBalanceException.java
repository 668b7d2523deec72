package app.ui;

/**
 * Exception representing the signal that should trigger the exchange flow
 * when the wallet reports insufficient balance.
 */
public final class InsufficientBalanceException extends Throwable {
    /**
     * Extends Throwable directly, so a catch of Exception does not catch it.
     */
    public InsufficientBalanceException() {
        super("Wallet reports insufficient balance. Trigger exchange flow");
    }
}
