/*
 * Handles the match type confirmed in the mode panel. It logs the choice and a mode-selected
 * event, then sends a "model_panel_click_next" event. That event records the chosen type, whether
 * one more guest must be invited, whether the choice equals the panel's default type, and the
 * target gift when one applies. The 1V1, 2V2, individual and 1VN types then start through
 * launcher.launch, with the launch function wrapped inside its argument. Take-the-stage and
 * catch-beans run the launch function directly and clear isMatchingInProgress. Any other type only
 * logs a warning.
 */
package app.ui

import com.bytedance.android.livesdkapi.depend.model.live.match.MultiMatchPrepareResponse
import kotlin.jvm.internal.AwS14S0410000_13
import kotlin.jvm.internal.AwS188S0000000_13
import kotlin.jvm.internal.AwS259S0300000_13

/**
 * CompetitionAnchorLauncher 中 openChooseModePanel 确认 matchType 后的回调，
 * 上报面板点击埋点并按 MatchType 启动对应流程。
 */
class ChooseModeLauncher(
    val panelHost: ModePanelHost,
    val matchType: MatchType,
    val launcher: MatchTrigger,
    val guests: List<MatchUser>,
    val response: MultiMatchPrepareResponse
) : Function4<MatchType, Boolean, String?, Boolean, Unit> {

    override fun invoke(p1: MatchType, isFromModeGuidePage: Boolean, p3: String?, isAutoPick: Boolean) {
        Logger.i("CompetitionAnchorLauncher", "openChooseModePanel, confirm matchType=$p1, isFromModeGuidePage=$isFromModeGuidePage")

        PkTrackingUtil.instance.logPkModeSelected(
            p1, p3,
            MatchUtils.getActivePlaybook(panelHost.liveWidget?.dataChannel),
            isAutoPick
        )

        // The guest count is read from getGuestList(true) at confirm time and used only for the
        // invite flag below.
        val guestCount = LiveInteractServices.getMultiHostService().getGuestList(true).size
        val trackEvent = AnchorMatchEntranceMonitor().apply {
            addParam(MatchTypeNames.getMatchTypeName(p1), "match_type", true)
            // "1" only for 2V2 with exactly three guests. For example, 2V2 with 3 guests gives
            // "1", while 2V2 with 4 guests, or 1V1 with 3 guests, gives "0".
            addParam(if (p1 == MatchType.MATCH_TYPE_2V2 && guestCount == 3) "1" else "0", "need_invite_1_more", true)
            // Compares the type passed in at construction with the type just confirmed, so picking
            // a different mode reports false.
            val isDefault = matchType == p1
            MatchTrackEvent.putParam(params, "is_default", isDefault, true)
            val selectedName = MatchTypeNames.getMatchTypeName(p1)
            MatchTrackEvent.putParam(params, "selected_match_type", selectedName, true)
            // Takes the first gift mode whose id equals the stored target id. With no gift modes
            // or no match, no gift field is added.
            val targetGift = BattleResultHolder.getGiftModes()
                ?.firstOrNull { it.giftId == BattleResultHolder.targetGiftId }
            targetGift?.run {
                // Inside run the receiver is the gift, so the event's params must be reached
                // through this@apply. Ids of zero or less are skipped.
                if (giftId > 0) MatchTrackEvent.putParam(this@apply.params, "gift_id", giftId, true)
            }
        }
        trackEvent.send("model_panel_click_next")

        // Unlike the direct variant, the launch function here also captures isFromModeGuidePage.
        val launchFn = AwS14S0410000_13(panelHost, guests, p1, response, isFromModeGuidePage, 1)
        when (p1) {
            MatchType.MATCH_TYPE_1V1, MatchType.MATCH_TYPE_2V2, MatchType.MATCH_TYPE_INDIVIDUAL, MatchType.MATCH_TYPE_1VN -> {
                // The confirmed type is passed into the wrapper along with the launch function and
                // the launcher.
                launcher.launch(panelHost.liveWidget, AwS259S0300000_13(p1, launchFn, launcher, 30), AwS188S0000000_13(0))
            }
            MatchType.MATCH_TYPE_TAKE_THE_STAGE -> {
                launchFn()
                launcher.isMatchingInProgress = false
            }
            MatchType.MATCH_TYPE_CATCH_BEANS -> {
                launchFn()
                launcher.isMatchingInProgress = false
            }
            else -> Logger.w("CompetitionAnchorLauncher", "openChooseModePanel , error unknow matchType = ${p1} ")
        }
        return Unit
    }
}
