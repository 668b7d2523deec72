/*
 * Opens the poll dialog for an ability key and reports the outcome through VoiceEffectEventHub. A
 * running game or a missing fragment manager shows a toast and reports START_FAIL. START_SUCCESS
 * is reported only when the room function service returns a dialog that is not already showing,
 * just before that dialog is shown.
 */
package app.ui

import androidx.fragment.app.FragmentManager
import com.bytedance.android.live.effect.api.IEffectService
import com.bytedance.android.live.function.IRoomFunctionService
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R

class LopPollStarter(val channel: DataChannel) {
    fun showLopPollDialog(key: AbilityType2) {
        ServiceLocator26.getService<IEffectService>(IEffectService::class.java).getLiveGameEffectHelper()
        if (GameState.isGameRunning()) {
            ToastUtils.showToast(R.string.q0a)
            VoiceEffectEventHub.notifyStatus(key, ApplyStatus2.START_FAIL)
            return
        }
        val fragmentManager = channel.cd0<FragmentManager>(FragmentManagerState2::class.java)
        if (fragmentManager == null) {
            VoiceEffectEventHub.notifyStatus(key, ApplyStatus2.START_FAIL)
            ToastUtils.showToast(R.string.q0a)
            return
        }
        // If the service returns null or the dialog is already showing, nothing is reported,
        // logged or shown.
        ServiceLocator26.getService<IRoomFunctionService>(IRoomFunctionService::class.java)
            .LU1({ }, { })?.takeIf { !it.isShowing }?.apply {
                VoiceEffectEventHub.notifyStatus(key, ApplyStatus2.START_SUCCESS)
                channel.SS0(AnchorLiveCenterKey::class.java, "anchor_live_center")
                DialogFragmentUtils.showIfNotShowing(this, fragmentManager, "LopPollGiftVoteEntity")
            }
    }
}
