/*
 * Singleton event definition for a failed receipt check; it carries the result-message key set.
 */
package app.ui;

public final class CheckReceiptFailOriginalEvent extends RequestConfig3<CheckReceiptFailOriginalParams> {
    public static final CheckReceiptFailOriginalEvent INSTANCE = new CheckReceiptFailOriginalEvent();

    public CheckReceiptFailOriginalEvent() {
        super("livesdk_iap_check_receipt_fail_original", new CheckReceiptFailOriginalParams());
    }
}
