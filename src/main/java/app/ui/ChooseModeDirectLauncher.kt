/*
 * Handles the match type confirmed in the mode panel. It logs the choice together with the active
 * playbook flag and the auto-pick flag, then starts the flow for that type. The 1V1, 2V2,
 * individual and 1VN types go through launcher.launch, with the launch function wrapped inside the
 * argument it receives. Take-the-stage and catch-beans run the launch function at once and clear
 * isMatchingInProgress. Any other type only logs a warning.
 */
package app.ui

import com.bytedance.android.livesdkapi.depend.model.live.match.MultiMatchPrepareResponse
import kotlin.jvm.internal.AwS135S0400000_13
import kotlin.jvm.internal.AwS188S0000000_13
import kotlin.jvm.internal.AwS407S0200000_13

/**
 * CompetitionAnchorLauncher 中 openChooseModePanelDirectly 确认 matchType 后的回调，
 * 记录埋点并按 MatchType 启动对应流程。
 */
class ChooseModeDirectLauncher(
    val host: PanelHost,
    val launcher: MatchTrigger,
    val users: List<MatchUser>,
    val response: MultiMatchPrepareResponse
) : Function4<MatchType, Boolean, String?, Boolean, Unit> {

    override fun invoke(p1: MatchType, isFromModeGuidePage: Boolean, p3: String?, isAutoPick: Boolean) {
        val dataChannel = host.liveWidget?.dataChannel
        val useOurWin = MatchUtils.getActivePlaybook(dataChannel)
        Logger.i("CompetitionAnchorLauncher", "openChooseModePanelDirectly, confirm matchType=${p1}")
        PkTrackingUtil.instance.logPkModeSelected(p1, p3, useOurWin, isAutoPick)
        // Built once before the branch, so the launch and direct paths capture the same host,
        // users, type and response.
        val launchFn = AwS135S0400000_13(host, users, p1, response, 7)
        when (p1) {
            MatchType.MATCH_TYPE_1V1, MatchType.MATCH_TYPE_2V2, MatchType.MATCH_TYPE_INDIVIDUAL, MatchType.MATCH_TYPE_1VN -> {
                launcher.launch(host.liveWidget, AwS407S0200000_13(launchFn, launcher, 81), AwS188S0000000_13(2))
            }
            MatchType.MATCH_TYPE_TAKE_THE_STAGE -> {
                launchFn()
                // Cleared only after the launch function returns, and only on the direct paths.
                // The launch path leaves the flag to whatever launcher.launch does with it.
                launcher.isMatchingInProgress = false
            }
            MatchType.MATCH_TYPE_CATCH_BEANS -> {
                launchFn()
                launcher.isMatchingInProgress = false
            }
            else -> Logger.w("CompetitionAnchorLauncher", "openChooseModePanelDirectly , error unknow matchType = ${p1} ")
        }
        return Unit
    }
}
