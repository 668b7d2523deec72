/*
 * Passes fixed KYC_NFC scan labels and the task id to CertCacheKey.
 */
package app.ui;

public final class KycNfcFlow extends CertCacheKey {
    public KycNfcFlow(String taskId) {
        super("KYC_NFC", "handle_kyc_nfc_scan", "kyc_nfc_scan", taskId);
    }
}
