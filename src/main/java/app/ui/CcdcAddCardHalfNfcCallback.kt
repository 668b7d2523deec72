/*
 * Turns NFC reader events for the half-screen add-card fragment into changes of the shared NFC
 * state, posting each change on the event bus. A card read is sent to the view model as an NFC
 * scan, and a failed read shows a non-cancelable message sheet. Reads and errors are handled only
 * while the state is not already enabled.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ccdc.CCDCAddCardHalfFragment
import com.ss.android.ugc.tiktok.lite.R

class CcdcAddCardHalfNfcCallback(private val fragment: CCDCAddCardHalfFragment) : NfcCallback {

    override fun onCardRead(cardInfo: NfcCardInfo) {
        // Because of this guard, a read that arrives after the state is already enabled is
        // dropped.
        if (CcdcStatusManager.nfcState != NfcState.ENABLED) {
            CcdcStatusManager.nfcState = NfcState.ENABLED
            EventBus2.post(NfcStateChangedEvent(NfcState.ENABLED))
            fragment.viewModel.submitCard(OcrResult2(cardInfo.cardNumber, fragment.viewModel.reportGate.parseExpiry(cardInfo.expiryText), cardInfo.cardNumber), ScanSource.NFC, -1)
        }
    }

    override fun onScanStart() {
        PaymentTracker2.track("nfc_scanning")
        if (CcdcStatusManager.nfcState != NfcState.SCANNING) {
            CcdcStatusManager.nfcState = NfcState.SCANNING
            EventBus2.post(NfcStateChangedEvent(NfcState.SCANNING))
        }
    }

    override fun onError(errorCode: Int) {
        if (CcdcStatusManager.nfcState != NfcState.ENABLED) {
            CcdcStatusManager.nfcState = NfcState.ENABLED
            EventBus2.post(NfcStateChangedEvent(NfcState.ENABLED))
            val currentDialog = fragment.confirmDialog
            // The dialog is kept on the fragment, so a new sheet is built only when none is
            // showing.
            if (currentDialog == null || !currentDialog.isDialogShowing()) {
                // A fragment that is detached has no context, so the sheet is skipped but the
                // state change still stands.
                val context = fragment.context ?: return
                CoinTaskDialog(TextSheetBuilder(context).apply {
                    setMessage(fragment.getString(R.string.hqw))
                    setTitle(fragment.getString(R.string.hqx))
                    addButtons { }
                    cancelable = false
                    onDismiss { }
                }).also { fragment.confirmDialog = it }.show()
            }
        }
    }

    override fun onNfcTags(list: List<String>) = Unit
}
