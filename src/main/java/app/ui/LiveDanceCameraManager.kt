/*
 * Decides whether the current user is a joined player in a dance game that is playing, and shows
 * the camera dialogs. The turn-on dialog shares several objects between its buttons and two
 * delayed runnables: a main-looper handler, a countdown value and a runnable reference. That
 * reference must be filled before those runnables run.
 */
package app.ui

import Y.ARunnableS12S0400000_1
import Y.ARunnableS9S0500000_17
import android.os.Looper
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R
import com.tiktok.kmp.live.socialgamebusinessapi.service.ILiveDanceService
import kotlin.jvm.internal.AwS161S0400000_17
import kotlin.jvm.internal.Ref

/**
 * 开灯请求服务
 */
object LiveDanceCameraManager {

    /**
     * Check if current user has joined the game as a player
     */
    fun isPlayerJoined(): Boolean {
        // A missing service, config or state all lead to false, and a game counts only while its
        // phase is PLAYING.
        val iLiveDanceService = ServiceLocator26.getService(ILiveDanceService::class.java)
        val danceService = iLiveDanceService?.danceConfig
        val gameState = if (iLiveDanceService != null && danceService != null) {
            danceService.gameState
        } else {
            null
        }
        val isPlaying = gameState != null && gameState.gamePhase == GamePhase.PLAYING

        // Further check if current user is in the player list
        if (isPlaying && gameState != null) {
            val multiGuestService = LiveInteractServices.getMultiGuestV3Service()
            val currentUid = MultiGuestUtils.getLinkMicId(multiGuestService)
            // Players are keyed by the link-mic id, so a user missing from the map is not joined,
            // and neither is one in any status other than JOINED or READY.
            val playerSnapshot = gameState.players[currentUid]
            return playerSnapshot != null && (playerSnapshot.status == PlayerStatus.JOINED || playerSnapshot.status == PlayerStatus.READY)
        }

        return false
    }

    internal fun showConfirmDialog(onConfirm: () -> Unit) {
        val context = DisplayUtils3.getHostContext()
        // With no host context the builder gets null rather than a live context.
        val alertDialogWrapperBuilder = AlertDialogBuilder(if (context != null) findLiveContext(context) else null)
        alertDialogWrapperBuilder.setTitle(R.string.wg0)
        alertDialogWrapperBuilder.setMessage(R.string.wfx)
        alertDialogWrapperBuilder.cancelable = false
        // Both buttons dismiss first, and only the positive one then runs onConfirm; the dialog
        // cannot be cancelled any other way.
        alertDialogWrapperBuilder.setPositiveButton(R.string.pbl) {
            dismiss()
            onConfirm()
        }
        alertDialogWrapperBuilder.setNegativeButton(R.string.pep) {
            dismiss()
        }
        ViewUtils5.showDialog(alertDialogWrapperBuilder.create())
    }

    /**
     * 显示开灯请求弹窗（主播侧）
     */
    internal fun showCameraTurnOnDialog(dataChannel: DataChannel?, onConfirm: () -> Unit) {
        dataChannel ?: return

        // 上报弹窗展示
        LiveDanceReporter.report(dataChannel, "show")

        // The show event is reported before this lookup, so it is logged even when no fragment
        // manager is found and no dialog appears.
        val fragmentManager = dataChannel.cd0(DialogHostFragment::class.java) ?: return

        val builder = PanelBuilder2()
        builder.title = DisplayUtils3.getStringResource(R.string.wg3)
        builder.content = DisplayUtils3.getStringResource(R.string.wg1)
        builder.panelCancelable = false  // 不可取消

        val handler = BPEAHandler(Looper.getMainLooper())
        val remainingTime = Ref.IntRef()
        // Starts at 15, matching the 15000 ms auto trigger, and fills the confirm label before any
        // tick.
        remainingTime.element = 15

        // Stays empty until the countdown runnable is created after the dialog is shown; the
        // buttons and the auto runnable get the reference now and see its value later.
        val countdownRunnableRef = Ref.ObjectRef<Any?>()

        val autoDialogRunnable = ARunnableS9S0500000_17(countdownRunnableRef, dataChannel, fragmentManager, onConfirm, handler, 3)

        val cancelButton = DialogButtonConfig()
        cancelButton.setText(DisplayUtils3.getStringResource(R.string.wg2))
        cancelButton.onClick = AwS161S0400000_17(handler, autoDialogRunnable, countdownRunnableRef, dataChannel, 0)

        val confirmButton = DialogButtonConfig()
        confirmButton.setText(
            ViewUtils5.formatString(
                DisplayUtils3.getStringResource(R.string.wg4),
                *arrayOf<Any>(remainingTime.element)
            )
        )
        confirmButton.onClick = CameraOpenTeardown(handler, autoDialogRunnable, countdownRunnableRef, dataChannel, onConfirm)
        builder.confirmButton = confirmButton
        builder.cancelButton = cancelButton
        builder.build().dialogFragment.show(fragmentManager, "lets_dance_turn_on_camera")

        val countdownRunnable = ARunnableS12S0400000_1(remainingTime, confirmButton, countdownRunnableRef, handler, 0)
        countdownRunnableRef.element = countdownRunnable

        // 1秒后启动倒计时
        ViewUtils5.postDelayed(1000L, handler, countdownRunnable)
        // 15秒后自动触发
        ViewUtils5.postDelayed(15000, handler, autoDialogRunnable)
    }
}
