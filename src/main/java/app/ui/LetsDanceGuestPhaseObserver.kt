/*
 * Reacts to changes in the audience member's online state while a game phase is active. onChanged
 * reads the current state from LinkPlayerState rather than from the observed value, which it only
 * logs. It then takes the online or offline path and stores the result in viewModel.audienceOnline
 * so the next change can detect a transition. The online path notifies the view model and resumes
 * phase work: it starts game effects in PREPARING or PLAYING and posts the finish-background event
 * in FINISH.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.socialgame.letsdance.guest.LetsDanceGuestViewModel
import com.tiktok.kmp.live.socialgamebusinessapi.event.MultiLetsDanceEffectInitSuccessChannel
import com.tiktok.kmp.live.socialgamebusinessapi.event.MultiLetsDanceShowFinishBgEvent

/**
 * 观众在线状态变化时触发，用于恢复GamePhase相关功能
 */
class LetsDanceGuestPhaseObserver<T>(
    private val viewModel: LetsDanceGuestViewModel
) : Observer<T> {
    override fun onChanged(audienceOnline: T) {
        LiveLogger.i("LetsDanceGuestViewModel", "LinkPlayerState.inst() $audienceOnline")
        val gamePhase = viewModel.gamePhaseLiveData.value?.second
        // With no phase or NONE, it returns before recording the online state, so
        // viewModel.audienceOnline keeps its previous value.
        if (gamePhase == null || gamePhase == GamePhase.NONE) {
            return
        }

        val online = LinkPlayerState.inst().isOnline()
        if (online) {
            // Runs on every online notification, not only on a transition, whereas the offline
            // branch needs a recorded true first.
            audienceBecomeOnline()
        } else {
            if (viewModel.audienceOnline == true) {
                audienceBecomeOffline()
            }
            viewModel.dataChannel?.nU(MultiLetsDanceEffectInitSuccessChannel::class.java, false)
        }
        viewModel.audienceOnline = online
    }

    private fun audienceBecomeOnline() {
        viewModel.resourceManager?.getGameState()
        val curGamePhase = viewModel.gamePhaseLiveData.value?.second
        viewModel.resourceManager?.getLayoutConfig(LinkLayoutHelper.getLayoutId(LinkLayoutStore.getCurrentLayout()))
        LiveLogger.i("LetsDanceGuestViewModel", "audienceBecomeOnline, curGamePhase=$curGamePhase")
        if (curGamePhase == null) {
            return
        }
        if (curGamePhase != GamePhase.NONE) {
            viewModel.updateAudienceOnline(true)
            viewModel.onAudienceOnline()
        }
        when (curGamePhase) {
            GamePhase.PREPARING -> if (viewModel.shouldStartGameEffect()) {
                viewModel.startGameEffect()
            }
            GamePhase.PLAYING -> if (viewModel.shouldStartGameEffect()) {
                viewModel.startGameEffect()
            }
            GamePhase.FINISH -> viewModel.dataChannel?.bG2(MultiLetsDanceShowFinishBgEvent::class.java)
            else -> {}
        }
    }

    private fun audienceBecomeOffline() {
        val curGamePhase = viewModel.gamePhaseLiveData.value?.second
        LiveLogger.i("LetsDanceGuestViewModel", "audienceBecomeOffline, curGamePhase=$curGamePhase")
        if (curGamePhase != null && curGamePhase != GamePhase.NONE) {
            viewModel.onAudienceOffline()
            viewModel.updateAudienceOnline(false)
        }
    }
}
