/*
 * Handles data events with one of four actions, picked by the integer selector given at
 * construction. The first three ignore the event and build an action schema from
 * LiveMatchEnigmaMainSchemaSetting.value with the same match parameters under different entry
 * points. They then pass it to IActionHandlerService with a context taken from the stored message
 * object. The fourth submits guest feedback when the event carries a feedback submission. Each
 * branch casts message to its own type, so selector and message must match.
 */
package app.ui

import android.content.Context
import com.bytedance.android.live.actionhandler.IActionHandlerService
import com.bytedance.android.live.liveinteract.match.service.ILiveMatchService
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiLiveApi
import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.feedback.MultiGuestFeedbackController
import com.bytedance.android.live.liveinteract.multimatch.matchitem.MatchItemAssem
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchEnigmaMainSchemaSetting
import com.bytedance.android.livesdk.userservice.UserService

open class MatchEventHandler2(
    @JvmField var message: Any?,
    @JvmField val trafficLabelLookup: Int
) : EventObserver {
    /**
     * Selectors outside 0 to 3 leave the event unhandled.
     */
    final override fun onEvent(event: DataEvent) {
        when (this.trafficLabelLookup) {
            0 -> reportMatchShortTap(this, event)
            1 -> reportGiftBannerActionHandled(this, event)
            2 -> reportGiftBannerTap(this, event)
            3 -> submitGuestFeedback(this, event)
            else -> {
            }
        }
    }

    /**
     * The channel_id key gets the invite round start time, or 0 when no invite info exists.
     * is_enigma is 1 only when enigma info is present with the mask on. The enigma_count and
     * enigma_total_points keys receive the room id and the anchor id as they stand. The schema's
     * context comes from the MatchItemAssem held in message.
     */
    private fun reportMatchShortTap(handler: MatchEventHandler2, event: DataEvent) {
        val eventBuilder2 = EventBuilder7(LiveMatchEnigmaMainSchemaSetting.value)
        eventBuilder2.addStringParam("enter_from", "match_short_tap")
        eventBuilder2.addLongParam(LiveInteractServices.getLiveMatchService().getInviteInfo(false)?.getRoundStartTime() ?: 0L, "channel_id")
        eventBuilder2.addLongParam(LiveInteractServices.getPkService().getPkId(), "pk_id")
        eventBuilder2.addStringParam("sub_match_type", LiveInteractServices.getLiveMatchService().getPartnerName())
        val enigmaInfo = UserService.getInstance().user().getUserInfo().enigmaInfo
        eventBuilder2.addIntParam(if (enigmaInfo != null && enigmaInfo.isEnigmaMaskOn) 1 else 0, "is_enigma")
        eventBuilder2.addLongParam(LiveInteractServices.getLiveMatchService().getRoomId(), "enigma_count")
        eventBuilder2.addLongParam(LiveInteractServices.getLiveMatchService().getAnchorId(), "enigma_total_points")
        val buildParam = eventBuilder2.build()
        buildParam.toString()
        val iActionHandlerService = ServiceLocator12.getService(IActionHandlerService::class.java)
        iActionHandlerService.handle((handler.message as MatchItemAssem).getContext_2(), buildParam)
    }

    /**
     * Unlike the short-tap case, this one fetches the match service through ServiceLocator12 and
     * the pk id from InteractLazyHolder. It requires message to be a Context itself.
     */
    private fun reportGiftBannerActionHandled(handler: MatchEventHandler2, event: DataEvent) {
        val service = ServiceLocator12.getService(ILiveMatchService::class.java)
        val schemaBuilder = EventBuilder7(LiveMatchEnigmaMainSchemaSetting.value)
        schemaBuilder.addStringParam("enter_from", "gift_panel_banner")
        schemaBuilder.addLongParam(service.getInviteInfo(false)?.getRoundStartTime()
                ?: 0L, "channel_id")
        schemaBuilder.addLongParam(InteractLazyHolder.getInstance().getPkId(), "pk_id")
        schemaBuilder.addStringParam("sub_match_type", service.getPartnerName())
        val enigmaInfo = UserService.getInstance().user().getUserInfo().enigmaInfo
        schemaBuilder.addIntParam(if (enigmaInfo != null && enigmaInfo.isEnigmaMaskOn) 1 else 0, "is_enigma")
        schemaBuilder.addLongParam(service.getRoomId(), "enigma_count")
        schemaBuilder.addLongParam(service.getAnchorId(), "enigma_total_points")
        val buildparam2 = schemaBuilder.build()
        buildparam2.toString()
        ServiceLocator12.getService(IActionHandlerService::class.java).handle(handler.message as Context, buildparam2)
    }

    /**
     * Builds the same schema and makes the same call as the action-handled case.
     */
    private fun reportGiftBannerTap(handler: MatchEventHandler2, event: DataEvent) {
        val service = ServiceLocator12.getService(ILiveMatchService::class.java)
        val schemaBuilder = EventBuilder7(LiveMatchEnigmaMainSchemaSetting.value)
        schemaBuilder.addStringParam("enter_from", "gift_panel_banner")
        schemaBuilder.addLongParam(service.getInviteInfo(false)?.getRoundStartTime()
                ?: 0L, "channel_id")
        schemaBuilder.addLongParam(InteractLazyHolder.getInstance().getPkId(), "pk_id")
        schemaBuilder.addStringParam("sub_match_type", service.getPartnerName())
        val enigmaInfo = UserService.getInstance().user().getUserInfo().enigmaInfo
        schemaBuilder.addIntParam(if (enigmaInfo != null && enigmaInfo.isEnigmaMaskOn) 1 else 0, "is_enigma")
        schemaBuilder.addLongParam(service.getRoomId(), "enigma_count")
        schemaBuilder.addLongParam(service.getAnchorId(), "enigma_total_points")
        val buildparam2 = schemaBuilder.build()
        buildparam2.toString()
        ServiceLocator12.getService(IActionHandlerService::class.java).handle(handler.message as Context, buildparam2)
    }

    /**
     * Only events named Multi_guest_feedback_submit that carry a non-null param map trigger a
     * request. Its values are stringified before sending, and the request is run through
     * RequestExecutor with the controller's disposables and fixed success and error callbacks.
     */
    private fun submitGuestFeedback(handler: MatchEventHandler2, event: DataEvent) {
        if (event.eventName == "Multi_guest_feedback_submit") {
            val params = event.data
            if (params != null) {
                val params2 = params.getParamMap()
                if (params2 != null) {
                    val controller = handler.message as MultiGuestFeedbackController
                    RequestExecutor.execute(
                        ServiceLocator4.getInstance().get(MultiLiveApi::class.java).submitFeedback(LiveUtilsKt.stringifyValues(params2)).mapResponse(ResponseMapper2()),
                        controller.disposables.value,
                        SuccessCallback2,
                        ErrorCallback2
                    )
                    return
                }
                return
            }
            return
        }
    }
}
