/*
 * Wallet exception that takes the int code first and passes it to the parent in the parent's
 * argument order.
 */
package app.ui;

public final class IntCodeWalletException extends WalletServiceException {
    public IntCodeWalletException(int errorCode, String serviceName, String uiHintMessage) {
        super(serviceName, errorCode, uiHintMessage);
    }
}
