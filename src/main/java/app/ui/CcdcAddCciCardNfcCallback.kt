/*
 * Handles NFC reader events for the CCI add-card fragment by switching the shared NFC state
 * between scanning and enabled and posting each switch on the event bus. A read card goes to the
 * view model as an NFC scan, and a read error opens a non-cancelable message sheet. Both actions
 * run only when the state was not already enabled.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ccdc.cci.AddCCICardFragment
import com.ss.android.ugc.tiktok.lite.R

class CcdcAddCciCardNfcCallback(private val fragment: AddCCICardFragment) : NfcCallback {

    override fun onCardRead(cardInfo: NfcCardInfo) {
        if (CcdcStatusManager.nfcState != NfcState.ENABLED) {
            CcdcStatusManager.nfcState = NfcState.ENABLED
            EventBus2.post(NfcStateChangedEvent(NfcState.ENABLED))
            fragment.viewModel.submitCard(OcrResult2(cardInfo.cardNumber, fragment.viewModel.reportGate.parseExpiry(cardInfo.expiryText), cardInfo.cardNumber), ScanSource.NFC, -1)
        }
    }

    override fun onScanStart() {
        PaymentTracker2.track("nfc_scanning")
        // Only an actual state change is posted, so repeated scan starts post a single event,
        // although each one is still tracked.
        if (CcdcStatusManager.nfcState != NfcState.SCANNING) {
            CcdcStatusManager.nfcState = NfcState.SCANNING
            EventBus2.post(NfcStateChangedEvent(NfcState.SCANNING))
        }
    }

    override fun onError(errorCode: Int) {
        if (CcdcStatusManager.nfcState != NfcState.ENABLED) {
            CcdcStatusManager.nfcState = NfcState.ENABLED
            EventBus2.post(NfcStateChangedEvent(NfcState.ENABLED))
            val currentDialog = fragment.cashierHelper
            // The sheet is stored in the fragment's cashierHelper field, and a second sheet is not
            // opened while that one is showing.
            if (currentDialog == null || !currentDialog.isDialogShowing()) {
                val context = fragment.context ?: return
                CoinTaskDialog(TextSheetBuilder(context).apply {
                    setMessage(fragment.getString(R.string.hqw))
                    setTitle(fragment.getString(R.string.hqx))
                    addButtons { }
                    cancelable = false
                    onDismiss { }
                }).also { fragment.cashierHelper = it }.show()
            }
        }
    }

    override fun onNfcTags(list: List<String>) = Unit
}
