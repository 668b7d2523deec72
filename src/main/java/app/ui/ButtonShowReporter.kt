/*
 * Builds and logs a button impression each time it is invoked with the shown view. Tracking params
 * from the optional context provider, the card and the button are merged and stringified, tagged
 * as a show event, extended with BTM report params when a track id exists, then logged as
 * pipo_button_show.
 */
package app.ui

import android.view.View
import androidx.fragment.app.Fragment
import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.pipo.stellar.base.model.ButtonDO
import com.bytedance.pipo.stellar.base.model.CardDO

internal class ButtonShowReporter(
    private val fragment: Fragment?,
    private val button: ButtonDO,
    private val card: CardDO,
    private val extras: CardContext5?,
    ) : Function2<View, Map<String, *>?, Unit> {
    override fun invoke(p1: View, p2: Map<String, *>?) {
        val buttonData2 = linkedMapOf<String, Any?>()
        // Later puts overwrite earlier keys, so the button's params win over the card's, and the
        // card's over the provider's.
        extras?.trackingParamsProvider?.invoke()?.let { buttonData2.putAll(it) }
        card.trackingParams?.let { buttonData2.putAll(it) }
        button.trackingParams?.let { buttonData2.putAll(it) }
        val stringParams = LinkedHashMap<String, String>()
        for ((key, value) in buttonData2) {
            stringParams[key] = value.toString()
        }
        stringParams["event_type"] = "show"

        // The button's track_btm_id takes precedence over the card's; with neither, no BTM params
        // are added.
        val btmId = button.trackingParams?.get("track_btm_id")?.toString()
            ?: card.trackingParams?.get("track_btm_id")?.toString()

        if (btmId != null) {
            // The fragment is preferred for locating the page, and the shown view is used only
            // when there is no fragment.
            val refer = if (fragment != null) PageFinder.via(fragment) else PageFinder.via(p1)
            val reportParams = BtmSDK.createReportParams(btmId, refer)
            val extraMap = reportParams.mapValues { it.value?.toString().orEmpty() }
            stringParams.putAll(extraMap)
        }

        BnplEventLogger.reportShow("pipo_button_show", stringParams)
    }
}
