package app.ui

import com.ss.android.ugc.aweme.pipo.cashier.cashier.ccdc.CCDCAddCardFragment
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS259S0000000_25

class CCDCAddCardCallback(val fragment: CCDCAddCardFragment) : NfcCallback {

    override fun onDevices(devices: List<String>) {
    }

    override fun onScanning() {
        if (CcdcSupport.nfcState != CashierState.SCANNING) {
            CcdcSupport.nfcState = CashierState.SCANNING
            EventBus2.post(NfcStatusEvent(CcdcSupport.nfcState))
        }
    }

    override fun onCardRead(cardInfo: NfcCardInfo) {
        if (CcdcSupport.nfcState != CashierState.ENABLED) {
            CcdcSupport.nfcState = CashierState.ENABLED
            EventBus2.post(NfcStatusEvent(CcdcSupport.nfcState))
            val expiryDate = cardInfo.expiryDate
            var month: String? = null
            var year: String? = null
            if (expiryDate != null) {
                val chars = expiryDate.toCharArray()
                val filtered = ArrayList<Char>()
                for (ch in chars) {
                    if (ch in '0'..'9') {
                        filtered.add(ch)
                    }
                }
                val filteredStr = String(ListUtils17.toCharArray(filtered))
                month = runCatching { filteredStr.substring(0..1) }.getOrNull()
                year = runCatching {
                    filteredStr.substring(2, minOf(filteredStr.length, 4))
                }.getOrNull()
            }
            fragment.reportNfcReadResult(true, null)
            val payload = ResultPayload(cardInfo.cardNumber, year, month)
            EventBus2.post(payload)
        }
    }

    override fun onError(i: Int) {
        fragment.reportNfcReadResult(false, i)
        if (CcdcSupport.nfcState != CashierState.ENABLED) {
            CcdcSupport.nfcState = CashierState.ENABLED
            EventBus2.post(NfcStatusEvent(CcdcSupport.nfcState))
            val holder = fragment.stateHolder
            if (holder == null || !holder.isDialogShowing()) {
                val ctx = fragment.context
                if (ctx != null) {
                    TextSheet(TextSheetBuilder(ctx).also { b ->
                        b.setMessage(fragment.getString(R.string.hqw))
                        b.setTitle2(fragment.getString(R.string.hqx))
                        DialogHelper.addAction(b, AFwS259S0000000_25.`get$arr$`(624))
                        b.cancelable = false
                        b.setDismissAction(AFwS259S0000000_25.`get$arr$`(625))
                    }).also { fragment.stateHolder = it }.show()
                }
            }
        }
    }
}
