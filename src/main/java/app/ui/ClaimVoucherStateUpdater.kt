/*
 * Runs as a no-argument callback after a claim reply: it resets the view model's last load time to
 * -1, stores the reply voucher's daInfo, sends a coupon result event through the dialog, and
 * forwards the click to onActionClick.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.ecommerce.base.coupon.repository.dto.ClaimVoucherResponse

class ClaimVoucherStateUpdater(
    private val controller: PdpVoucherController,
    private val response: ClaimVoucherResponse,
    private val dialog: PdpDialog?,
    private val view: View,
    private val index: Int,
    private val sourceTag: String,
    private val extras: Map<String, Any?>,
    private val extraKey: String
) : Function0<Unit> {

    override fun invoke() {
        val model = controller.viewModel
        model.lastLoadTime = -1L
        model.announcementDaInfo = response.data?.voucher?.daInfo

        // The same daInfo string, parsed to a map, goes into the event under extraKey along with
        // the whole reply.
        val daInfoMap = JsonUtils3.getMapFromString(response.data?.voucher?.daInfo)

        // With no dialog the event is skipped, but the click is still forwarded.
        dialog?.let { dlg ->
            EventDispatcher3.dispatch(dlg, CouponResultTrack()) {
                put(extraKey, daInfoMap)
                put("coupon_claim_ec", response)
            }
        }

        model.onActionClick(
            view,
            index,
            sourceTag,
            response.data?.voucher?.voucherTypeID,
            response.data?.voucher?.daInfo,
            extras
        )
    }
}
