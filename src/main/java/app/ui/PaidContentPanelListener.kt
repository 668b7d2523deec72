/*
 * Reacts to two bridge events for a PaidContentVideoPanel. On purchase start it finds the matching
 * option and starts the purchase; on panel close it reports panel data unless a purchase is
 * underway. The panel's isPurchasing flag links the two events.
 */
package app.ui

import com.ss.android.ugc.aweme.series.innerfeed.panel.PaidContentVideoPanel

class PaidContentPanelListener(val panel: PaidContentVideoPanel) :
    BridgeEventListener {

    override fun onEvent(eventData: EventData?, eventName: String?) {
        if (eventName == "short_drama_series_start_purchase") {
            val map = eventData?.toParamMap() ?: return
            val iapId = map["iap_id"]
            val index = map["index"]
            val sourceWay = map["source_way"]

            // An option matches only if its discounted or regular price carries the event's iap_id
            // and its position equals index. Because index is compared with an Int position, it
            // matches only when the map holds an Int.
            panel.purchaseOptions2?.withIndex()?.find {
                (it.value.discountedPrice?.iapId == iapId
                        || it.value.price?.iapId == iapId) && index == it.index
            }?.value?.run {
                // Set before dismissing the dialog, so a later close event skips reporting.
                panel.isPurchasing = true
                panel.dialogRef?.get()?.let { ViewUtils5.dismissDialog(it) }
                val sourceWayKey = sourceWay.toString()
                // A missing source_way becomes "null" and matches no key, so the panel's resolved
                // paywall type is used.
                val relatedPaidReason = SourceWay.entries.find { it.key == sourceWayKey }
                panel.purchaseOption(this, relatedPaidReason ?: panel.resolvePaywallType(), false, null)
            }
        } else if (eventName == "short_drama_series_purchase_panel_close") {
            if (panel.isPurchasing.not()) {
                panel.paymentParams?.let { params ->
                    panel.reportPanelData(params)
                }
            }
        }
    }
}
