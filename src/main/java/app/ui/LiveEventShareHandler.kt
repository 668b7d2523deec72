/*
 * Reports the outcome of a live-event share to a bridge completion block and logs a confirm
 * analytics event after each successful share. The same shareResult instance is changed in place
 * on each callback before it is sent.
 */
package app.ui

import android.content.Context
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage

class LiveEventShareHandler(
    @JvmField val completionBlock: CompletionBlock<ShareResult5>,
    @JvmField val shareResult: ShareResult5
) : ShareCallbackNoOp() {
    override fun onShareSuccess(context: Context, bsp: BaseSharePackage?, panelItem: SharePanelItem) {
        val completionBlock: CompletionBlock<ShareResult5> = this.completionBlock
        val result: ShareResult5 = this.shareResult
        // Code 1 marks success, and the button records the panel item's key.
        result.setShareCode(1)
        result.setButton(panelItem.key())
        BridgeCallbacks.notifyResult(completionBlock, result)
    }

    override fun onShareEvent(panelItem: PanelItem, isSuccess: Boolean, bsp: BaseSharePackage?, context: Context?) {
        if (isSuccess) {
            // When extras or the flag are missing, isPaidEvent is false, so is_free is sent as
            // "1".
            val isPaidEvent: Boolean = bsp?.extras?.getBoolean("is_paid_event") ?: false
            val enterFrom: String? = bsp?.extras?.getString("enter_from", "")
            val liveEventIsAnchor: String? = bsp?.extras?.getString("live_event_is_anchor", "0")
            val businessType: String? = bsp?.extras?.getString("business_type", "")
            val hasRegistered: String? = bsp?.extras?.getString("has_registered", "")
            val liveEventStatus: String? = bsp?.extras?.getString("live_event_status", "")
            // Only an anchor flag of exactly "1" selects the anchor event. A missing key defaults
            // to "0" and gives the user event.
            val eventName: String =
                if (liveEventIsAnchor == "1") {
                    "livesdk_live_event_anchor_share_confirm"
                } else {
                    "livesdk_live_event_user_share_confirm"
                }
            val m: ParamsBuilder = ParamsBuilder()
            m.putSanitized("live_event_id", bsp?.extras?.getString("live_event_id"))
            // author_id and anchor_id are both filled from the same live_event_author_id extra.
            m.putSanitized("author_id", bsp?.extras?.getString("live_event_author_id"))
            m.putSanitized("anchor_id", bsp?.extras?.getString("live_event_author_id"))
            m.putSanitized("is_anchor", liveEventIsAnchor)
            m.putSanitized("platform", panelItem.key())
            m.putSanitized("enter_from", enterFrom)
            // enter_from is sent twice, as enter_from and as event_page.
            m.putSanitized("event_page", enterFrom)
            m.putSanitized("is_free", if (isPaidEvent) "0" else "1")
            m.putSanitized("live_event_status", liveEventStatus)
            m.putSanitized("business_type", businessType)
            m.putSanitized("has_registered", hasRegistered)
            EventTracker43.trackEventAll(
                eventName,
                m.params
            )
        }
    }

    /**
     * A cancel whose extras name a share_platform is reported as a success with that platform as
     * the button. Only a cancel without one goes to onFailure, with code 0 and "cancel".
     */
    override fun onShareCancel(context: Context, bsp: BaseSharePackage) {
        val button: String? = bsp.extras.getString("share_platform")
        if (button != null) {
            this.shareResult.setShareCode(1)
            this.shareResult.setButton(button)
            BridgeCallbacks.notifyResult(this.completionBlock, this.shareResult)
            return
        }
        this.shareResult.setShareCode(0)
        this.shareResult.setButton("cancel")
        this.completionBlock.onFailure(
            0,
            "cancel",
            this.shareResult
        )
    }
}
