/*
 * Reacts to the enigma reveal animation that MatchResultComponent registers on its enigma view. At
 * start it reports the final score, guarded by the component's finalScoreSent flag, which onShow
 * resets for each match. At end it clears the component's animations and shows the anchor team's
 * result, choosing between the static image and the Lottie result with the same test as
 * MatchResultComponent.onShow. All other callbacks are empty.
 */
package app.ui

import com.bytedance.android.livesdk.dataChannel.UserIsAnchorChannel
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchLowEndOptimizationSettings

class MatchFinalScoreListener(val component: MatchResultComponent) :
    DefaultAnimationListener() {
    override fun onAnimationStart(animation: AnimationEvent) {
        // The flag lives on the component, so several starts within one show send the report only
        // once.
        if (!component.finalScoreSent) {
            BattleReporter.report(
                0L,
                "match_final_score",
                false
            )
            component.finalScoreSent = true
        }
    }

    override fun onAnimationEnd(animation: AnimationEvent) {
        // Only a value equal to true counts; a null widget, channel or value gives false.
        val isHmoMode = component.matchWidget?.dataChannel?.cd0(UserIsAnchorChannel::class.java) == true
        val battleRoom = LiveInteractServices.getLiveMatchService().getBattleRoom(false)
        // Runs before the result is read, hiding the reveal view and registering this listener on
        // the enigma view again.
        component.clearAnimations()
        val anchorUserId =
            battleRoom?.anchorUserId
                ?: component.dataChannel?.let { LiveExtensions.getRoom(it) }?.ownerUserId ?: 1L
        // Null when the battle room, its live scores or a team matching anchorUserId is missing;
        // then -1 is reported and neither result view is shown.
        val result = battleRoom?.teamScoresLive?.value?.firstOrNull { it.teamId == anchorUserId }?.rank
        ResultReporter.checkScoreAbnormal(
            result ?: -1,
            MatchEventKey.SHOW_RESULT.value
        )
        MatchEventLogger.logEvent(
            "match_punish_prepare"
        )
        Logger.d(
            "MatchLottieExtension",
            "show result , result = $result"
        )
        if (!isHmoMode && LiveMatchLowEndOptimizationSettings.isEnabled && !MatchDegradeHelper.isLowEndDevice()) {
            result?.let { component.showStaticResult(it) }
        } else {
            result?.let { component.showLottieResult(it) }
        }
    }

    override fun onAnimationPrepared(animation: AnimationEvent) {
    }

    override fun onAnimationCancel(animation: AnimationEvent) {
    }

    override fun onVideoConfigReady(config: VideoSourceInfo) {
    }

    override fun onAnimationRepeat(animation: AnimationEvent) {
    }

    override fun onAnimationProgress(progress: AnimationProgressEvent) {
    }

    override fun onAnimationPause(animation: AnimationEvent) {
    }

    override fun onAnimationResume(animation: AnimationEvent) {
    }

    override fun onAnimationFailed(error: AnimationFailureEvent) {
    }

    override fun onAnimationStop(animation: AnimationEvent) {
    }

}
