/*
 * Drives an invitee panel rendered by a Lynx page whose URL comes from a setting, and turns the
 * page's JS events into the constructor callbacks. refresh() launches a task whose job is kept in
 * fallbackJob. The page's ready event cancels that job, and the end of loading clears the
 * reference. A load error cancels the job, reports a fallback, calls onDismiss and dispatches a
 * dismiss event. Accept and reject events first notify CohostStatusNotifier with the message's
 * invite fields, then choose a callback from the event params.
 */
package app.ui

import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveCoHostLynxTwoMatchInviteePanelUrlSetting
import com.bytedance.android.livesdk.model.message.LinkMicBattleMessage
import kotlinx.coroutines.Job

/**
 * 被邀请人面板
 * 使用 Lynx 渲染
 */
class LynxInviteePanel(
    private val message: LinkMicBattleMessage,
    private val battleUsers: List<MatchUser>,
    private val invitees: List<MatchUser>,
    private val onReady: (List<MatchUser>, List<MatchUser>, MatchType) -> Unit,
    private val onAccepted: () -> Unit,
    private val onAcceptFailed: (Boolean) -> Unit,
    private val onRejected: (BattleEndReason) -> Unit,
    private val onRejectFailed: (BattleEndReason) -> Unit,
    private val onDismiss: () -> Unit,
) : MatchBaseViewModel() {

    companion object {
        private const val DEFAULT_FLAG = 0
        /**
         * Sends a fallback analytics event with a fixed panel type, a 1v1 sub match type and a
         * quick-match connect type, plus the given reason code and detail. The event is obtained,
         * prepared, filled and sent in that order, then logged.
         */
        fun reportLynxFallback(reason: Int, detail: String) {
            val params = mapOf(
                "panel_type" to "invite",
                "sub_match_type" to "1v1",
                "match_connect_type" to "quick_match",
                "fallback_reason" to reason.toString(),
                "fallback_detail" to detail
            )
            val event = EventLogger.obtain("livesdk_match_panel_lynx_fallback")
            event.prepare()
            event.putAll(params)
            event.send()
            Logger.i("LynxPage", "reportLynxFallback: reason=$reason, detail=$detail")
        }

    }

    /**
     * Read once when the panel is constructed, so a later change to the setting does not affect
     * this instance.
     */
    private val panelUrl: String = LiveCoHostLynxTwoMatchInviteePanelUrlSetting.getValue()

    /**
     * Null until refresh() runs, and set back to null when loading ends.
     */
    private var fallbackJob: Job? = null

    override fun onLoadEnd(kitView: KitView) {
        super.onLoadEnd(kitView)
        fallbackJob = null
    }

    override fun onLoadErrorInfo(kitView: KitView, url: String, error: LoadError) {
        Logger.e("LynxPage", "onLoadFailed: url=$url, error=${error.errorMessage}")
        fallbackJob?.cancel()
        // Reason code 1 is the value this class reports for load errors. A null error message is
        // reported as "unknown_error".
        reportLynxFallback(1, error.errorMessage ?: "unknown_error")
        onDismiss()
        // Passes true as isTimeout.
        sendDismissEvent(true)
    }


    /**
     * These three names are exactly the cases handled in onJsEvent.
     */
    override fun getPendingKeys(): List<String> {
        return listOf(
            "match_invitee_panel_on_ready",
            "match_invitee_accept_invitation",
            "match_invitee_reject_invitation"
        )
    }

    override fun refresh() {
        fallbackJob = CoroutineLauncher.launch(
            EmptyCoroutineScope,
            TwoMatchInviteeTimeoutTask(this@LynxInviteePanel, null)
        )
    }

    override fun onJsEvent(event: Js2NativeEvent) {
        when (event.eventName) {
            "match_invitee_panel_on_ready" -> {
                Logger.i(
                    "LynxPage",
                    "onReceiveJsEvent: INIT_FE_TO_NATIVE_EVENT, onFallbackJob:${fallbackJob}"
                )
                // Stops the task started by refresh() once the page reports ready. The null-safe
                // call covers the case where refresh() was never called.
                fallbackJob?.cancel()
                onReady(battleUsers, invitees, MatchType.MATCH_TYPE_1V1)
            }

            "match_invitee_accept_invitation" -> {
                // With no battle setting, inviteType falls back to DEFAULT_FLAG (0) and sourceType
                // to null. The reject branch does the same.
                val inviteType: Int = message.battleSetting?.inviteType ?: DEFAULT_FLAG
                val source = message.actionByUserId
                val sourceType: Int? = message.battleSetting?.sourceType?.toInt()
                CohostStatusNotifier.notifyAcceptSuccess(
                    message.leagueInfoMap,
                    inviteType,
                    source,
                    sourceType
                )

                // Only an explicit true counts as success. Missing params or any other value go to
                // onAcceptFailed, where isBattleInvalid likewise defaults to false.
                val success = event.params?.get("success")?.asBoolean() == true
                if (success) {
                    onAccepted()
                } else {
                    val isBattleInvalid =
                        event.params?.get("isBattleInvalid")?.asBoolean() == true
                    onAcceptFailed(isBattleInvalid)
                }
            }

            "match_invitee_reject_invitation" -> {
                val inviteType: Int = message.battleSetting?.inviteType ?: DEFAULT_FLAG
                val source = message.actionByUserId
                val sourceType: Int? = message.battleSetting?.sourceType?.toInt()
                CohostStatusNotifier.notifyRejectSuccess(
                    message.leagueInfoMap,
                    inviteType,
                    source,
                    sourceType
                )

                // A missing reason reads as 0. Only 1 maps to DECLINE_BUTTON, so a reason of 2
                // gives TIME_OUT, just as 0 does.
                when (event.params?.get("reason")?.asInt() ?: 0) {
                    0 -> onRejected(BattleEndReason.TIME_OUT)
                    1 -> onRejected(BattleEndReason.DECLINE_BUTTON)
                    else -> onRejected(BattleEndReason.TIME_OUT)
                }
            }
        }
    }

    fun sendDismissEvent(isTimeout: Boolean) {
        val eventName = "match_invitee_dismiss_invitation_panel"
        val eventParams: MutableMap<String, Any?>? = null
        // The start time is the current time plus 3000 ms. For example, a call at 10,000 ms passes
        // 13,000.
        val startTime = System.currentTimeMillis() + 3000L
        EventSender2.dispatchEvent(eventName, eventParams, startTime, isTimeout)
        Logger.i(
            "LynxPage",
            "this:${this} sendEvent: $eventName, $eventParams"
        )
    }
}
