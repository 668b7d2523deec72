/*
 * Wallet exception that accepts a nullable code; a null code reaches the parent as 0.
 */
package app.ui;

public class NullableCodeWalletException extends WalletServiceException {
    public NullableCodeWalletException(String serviceName, Integer errorCode, String uiHintMessage) {
        super(serviceName, errorCode == null ? 0 : errorCode, uiHintMessage);
    }
}
