/*
 * Helpers for voucher popup buttons: isUpgradeCouponButton classifies a button, and
 * trackPopUpButton uses that result to label its tracking event.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PopUpButton
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel

/**
 * 优惠券 popup 按钮相关的工具方法。
 */
object PopUpVoucherHelper {

    /**
     * 按钮动作 = 展示下一个 popup，且下一个 popup 的首按钮是升级优惠券。
     */
    fun isUpgradeCouponButton(button: PopUpButton?): Boolean {
        val button = button ?: return false
        if (button.action != ButtonAction.SHOW_POP_UP.value) return false
        // Any null along the chain, such as no next popup or no buttons, makes the comparison
        // false.
        return button.extraInfo?.nextPopUp
            ?.buttons?.firstOrNull()
            ?.action == ButtonAction.UPGRADE_COUPON.value
    }

    /**
     * 优惠券 popup 按钮点击埋点。
     */
    fun trackPopUpButton(button: PopUpButton, pdpViewModel: PdpViewModel, popUpId: String?) {
        val eventTracker = pdpViewModel.eventTracker
        // The click event is sent only when both the tracker and its track context exist; the
        // voucher track below is sent whenever the tracker exists.
        if (eventTracker != null) {
            val daInfo = button.extraInfo?.daInfo
            val trackContext = eventTracker.trackContext()
            if (trackContext != null) {
                TrackEventSender.send(trackContext, BuyerCouponClickEvent()) {
                    eventTracker.fillCouponClickParams(it, daInfo)
                }
            }
        }
        pdpViewModel.eventTracker?.sendVoucherTrack(
            button = if (isUpgradeCouponButton(button)) "to_upgrade" else "get_new_voucher",
            popUpId = popUpId,
            modal = "voucher_lucky_draw",
            daInfo = button.extraInfo?.daInfo
        )
    }
}
