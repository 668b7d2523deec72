/*
 * Shows the error dialog, the guide dialog and the interruption tips when a game live stream is
 * interrupted, and logs analytics events for shows and clicks. onInterruptStateChanged stores the
 * state in pendingInterruption and reacts at once with a tip, a toast or a dialog. onResume later
 * handles a pending interruption, or replaces a still-open error dialog with a popup. Both dialogs
 * are queued through the manager returned by getInterruptViewModel. In the experiment group, tips
 * go through MessageEventCenter, and the listener added in init is removed in onStop under the
 * same check; otherwise tipController shows the tips directly.
 */
package app.ui

import android.content.DialogInterface
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.bytedance.android.live.design.app.LiveDialog
import com.bytedance.android.live.function.IRoomFunctionService
import com.bytedance.android.live.publicscreen.api.BackToAppEvent
import com.bytedance.android.livesdk.livesetting.broadcast.GameFloatTipsOptimize
import com.bytedance.android.livesdk.livesetting.game.MultiDeviceInterruptGuideSetting
import com.bytedance.android.livesdk.util.GlobalContext
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R

/**
 * 负责处理游戏直播中断场景下的提示与弹窗。
 */
class GameInterruptPresenter(
    private val fragment: Fragment,
    private val channel: DataChannel,
    private val tipController: LiveTipController,
) : MessageListener5, InterruptCallback {
    /**
     * Both ids are read from the channel through the lazy1 delegate. requireNotNull throws
     * IllegalArgumentException if the channel holds no value, so every analytics event needs these
     * ids posted first.
     */
    private val roomId: Long by lazy1 { requireNotNull<Long>(channel.get(ParamKeyJ::class.java)) }
    private val anchorId: String by lazy1 { requireNotNull<String>(channel.get(ParamKeyK::class.java)) }

    private var pendingInterruption = false  // 用于跟踪等待显示的中断状态
    private var toastHost: GameToastHost? = null
    private var sparkContext: SparkContext? = null
    private var errorDialog: LiveDialog? = null
    private var guideDialog: LiveDialog? = null
    /**
     * Set only while it is still 0, so the first recorded source wins for the life of the
     * presenter.
     */
    private var sourceCode = 0 // 0-none, 1-hover弹窗, 2-后台返回, 3-前台弹窗
    /**
     * Set by markFinished. Once it is true, dismissing the error dialog no longer shows the
     * interrupted tip again.
     */
    private var finished = false

    /**
     * Computed once at construction: a null or nonzero enable turns the guide on. For example,
     * null gives true, 0 gives false and 2 gives true.
     */
    private val guideEnabled: Boolean = MultiDeviceInterruptGuideSetting.data.run {
        enable == null || enable != 0
    }

    /**
     * Passed as the "url" extra to GuideWebActivity from both dialogs, and may be null.
     */
    private val guideUrl: String? = MultiDeviceInterruptGuideSetting.data.guideUrl

    init {
        // Registers for INTERRUPTED tips only in the experiment group.
        if (GameFloatTipsOptimize.isExperimentGroup()) {
            MessageEventCenter.addListener(TipCategory.INTERRUPTED, this)
        }
    }

    override fun onStart() {
    }

    override fun onPause() {
    }

    override fun onResume() {
        // Returns early whenever isNotTrue() holds for the DisabledFlagKeyI value, which leaves
        // pendingInterruption untouched for a later resume.
        if (channel.get(DisabledFlagKeyI::class.java).isNotTrue()) {
            return
        }
        // If isActive() or isNotTrue() holds and the SettingsHolder5 value is true, the tip is
        // dismissed and the error tip is shown. If that value is false, the guide dialog opens
        // with source 2. Otherwise the error dialog is queued.
        if (pendingInterruption) {
            if (GameStateChecker.isActive() || guideEnabled.isNotTrue()) {
                // This value is set true only in the guide-enabled branch of
                // onInterruptStateChanged, and it picks between a plain tip and the guide dialog.
                if (SettingsHolder5.I.getValue()) {
                    tipController.dismissTip()
                    if (GameFloatTipsOptimize.isExperimentGroup()) {
                        MessageEventCenter.sendByCategory(
                            tipCategory = TipCategory.INTERRUPTED,
                            type = "error"
                        )
                    } else {
                        tipController.showPunishTip(TipMessageType.LIVE_TIP_MESSAGE_INTERRUPTED_ERROR.ordinal, null, "", null, false)
                    }
                } else {
                    showGuideDialog(2)
                }
            } else {
                showErrorDialog()
            }
            // Cleared after any of the outcomes above, so one resume handles each pending
            // interruption.
            pendingInterruption = false
        } else {
            // 弹窗仍在显示且状态已恢复时，关闭弹窗并改为弹出提示
            if (errorDialog?.isShowing.isTrue() && GameStateChecker.isActive()) {
                sparkContext?.getContainer()?.close()
                errorDialog?.apply {
                    dismiss()
                    DialogUtils4.cleanUp(this)
                }

                // Runs only when toastHost is non-null; onStop sets it to null.
                toastHost?.showPopup(
                    roomId = roomId,
                    type = PopupType3.LIVE_POPUP,
                    liveStage = LiveStage.IN_LIVE
                )
                tipController.dismissTip()
            }
        }
    }

    override fun onStop() {
        // Cleared first, so that popup and toast requests made after stop are skipped by the
        // null-safe calls.
        toastHost = null
        sparkContext?.getContainer()?.close()

        // Dismisses whichever dialogs exist; null fields are skipped.
        guideDialog?.let(UIUtils::dismissDialog)
        errorDialog?.let(UIUtils::dismissDialog)

        if (GameFloatTipsOptimize.isExperimentGroup()) {
            MessageEventCenter.removeListener(TipCategory.INTERRUPTED, this)
        }
    }

    override fun clearPendingInterruption() {
        pendingInterruption = false
    }

    override fun dismissDialogs() {
        errorDialog?.let(UIUtils::dismissDialog)
        guideDialog?.let(UIUtils::dismissDialog)
    }

    override fun markFinished() {
        finished = true
    }

    override fun onMessageReceived(message: LiveTip) {
        // Only InterruptEvent messages of type "error" log a show event, with event_page "hover".
        // Other messages and other types are ignored.
        if (message is InterruptEvent) {
            when (message.type) {
                "error" -> {
                    val event = LiveEventFactory.createEvent("livesdk_live_unexcepted_interruption_show")
                    event.putValue(anchorId, "anchor_id")
                    event.putValue("screen_share", "live_type")
                    event.putValue(roomId, "room_id")
                    event.putValue("hover", "event_page")
                    event.eventLogger()
                }
            }
        }
    }

    override fun onMessageUpdated(message: LiveTip, source: ActionSource7) {
        // Only user clicks on an InterruptEvent count. Type "error" records a hover click through
        // reportGuideClick, and any other type shows a red toast with no action. Both cases then
        // post BackToAppEvent on the channel.
        if (message is InterruptEvent && source == ActionSource7.USER_CLICK) {
            when (message.type) {
                "error" -> {
                    reportGuideClick()
                }

                else -> {
                    toastHost?.showToastWithAction(
                        roomId = roomId,
                        type = PopupType3.RED_TOAST,
                        action = null,
                        liveStage = LiveStage.IN_LIVE
                    )
                }
            }
            channel.post(BackToAppEvent::class.java)
        }
    }

    /**
     * The state is stored for onResume first, and the method then reacts immediately.
     */
    override fun onInterruptStateChanged(interrupted: Boolean) {
        pendingInterruption = interrupted
        // This branch is taken when the guide is off or isCapable() is false. A false state opens
        // the guide dialog with source 3, and a true state shows the error tip and logs a show
        // event.
        if (guideEnabled.isNotTrue() || !GameStateChecker.isCapable()) {
            if (!interrupted) {
                showGuideDialog(3)
            } else {
                // This text is used only by the non-experiment tip; the experiment path sends
                // InterruptEvent("error") without it.
                val tip = DisplayUtils3.getStringResource(R.string.nzg)
                if (GameFloatTipsOptimize.isExperimentGroup()) {
                    MessageEventCenter.sendMessage(InterruptEvent("error"))
                } else {
                    tipController.showPunishTip(TipMessageType.LIVE_TIP_MESSAGE_INTERRUPTED_ERROR.ordinal, null, tip, null, true)
                }
                val event = LiveEventFactory.createEvent("livesdk_live_unexcepted_interruption_show")
                event.putValue(anchorId, "anchor_id")
                event.putValue("screen_share", "live_type")
                event.putValue(roomId, "room_id")
                event.putValue("hover", "event_page")
                event.eventLogger()
            }
        } else {
            // Remembered so that a later onResume with a pending interruption dismisses the tip
            // and shows the error tip, instead of opening the guide dialog.
            SettingsHolder5.I.setValue(true)
            if (!interrupted) {
                // In this branch a false state opens the error dialog, and a true state shows the
                // guide tip plus two toasts.
                showErrorDialog()
            } else {
                val text = R.string.n6r
                val toastText = R.string.n6r
                if (GameFloatTipsOptimize.isExperimentGroup()) {
                    MessageEventCenter.sendMessage(InterruptEvent("guide"))
                } else {
                    tipController.showPunishTip(TipMessageType.LIVE_TIP_MESSAGE_INTERRUPTED_ERROR_GUIDE_IMPROVE.ordinal, null, DisplayUtils3.getStringResource(text), null, true)
                }
                // Shown in both experiment and control groups, in addition to the tip.
                ToastUtils.showToast(toastText, 1, GlobalContext.getApplicationContext())

                toastHost?.let {
                    it.showToast(
                        roomId = roomId,
                        type = PopupType3.RED_TOAST,
                        liveStage = LiveStage.IN_LIVE
                    )
                }
            }
        }
    }

    /**
     * Builds a non-cancelable dialog with an image and two buttons. Continue shows the interrupted
     * error tip, or sends InterruptEvent in the experiment, and logs a continue click. The other
     * button opens GuideWebActivity and logs a guide click with event_page "frontend". Returns
     * without queuing anything when the fragment has no activity.
     */
    private fun showErrorDialog() {
        if (fragment.activity == null) {
            return
        }
        val builder = AlertDialogBuilder(fragment.activity)
        builder.setImage(
            image = GeckoRemoteImage(
                rootDirName = HostSettingStringSelector.pickByHostSetting(
                    settingKey = "tiktok_live_broadcast_resource",
                    regionKey = "tiktok_live_game_demand_1"
                ),
                assetName = "game_live_interrupt_dialog_image.png"
            ),
            width = 2.3f
        )
        builder.setTitle(R.string.n6w)
        builder.setMessage(R.string.n6o)
        builder.setPositiveButton(R.string.n6p) { dialog, _ ->
            dialog.dismiss()
            if (GameFloatTipsOptimize.isExperimentGroup()) {
                MessageEventCenter.sendMessage(InterruptEvent("error"))
            } else {
                tipController.showPunishTip(TipMessageType.LIVE_TIP_MESSAGE_INTERRUPTED_ERROR.ordinal, null, "", null, false)
            }
            val event = LiveEventFactory.createEvent("livesdk_live_unexcepted_interruption_continue_click")
            event.putValue(anchorId, "anchor_id")
            event.putValue("screen_share", "live_type")
            event.putValue(roomId, "room_id")
            event.putValue("frontend", "event_page")
            event.eventLogger()
        }
        builder.setNegativeButton(R.string.n6q) { dialog, _ ->
            dialog.dismiss()
            val intent = Intent(fragment.activity, GuideWebActivity::class.java)
            intent.putExtra("url", guideUrl)
            intent.putExtra("live.intent.extra.TRANSLUCENT_STATUS_BAR", true)
            fragment.activity?.startActivity(intent)
            val event = LiveEventFactory.createEvent("livesdk_live_unexcepted_interruption_guide_click")
            event.putValue(anchorId, "anchor_id")
            event.putValue("screen_share", "live_type")
            event.putValue(roomId, "room_id")
            event.putValue("frontend", "event_page")
            event.eventLogger()
        }
        // Runs when the dialog is dismissed. Unless markFinished was called, it shows the
        // interrupted tip again with the last argument true.
        builder.dismissListener = DialogInterface.OnDismissListener {
            if (!this.finished) {
                tipController.showPunishTip(TipMessageType.LIVE_TIP_MESSAGE_INTERRUPTED_ERROR.ordinal, null, "", null, true)
            }
        }
        builder.showListener = LivePopupShowListener(this)
        // Because the dialog is not cancelable, it closes through its buttons, onStop or
        // dismissDialogs.
        builder.cancelable = false

        this.errorDialog = builder.build()
        // Queued with 51 instead of shown directly. The lambda reads errorDialog when it runs, so
        // it shows whatever dialog the field holds at that moment.
        getInterruptViewModel().addToShow(51, fragment) { errorDialog?.show() }
    }

    /**
     * fromWhich is 2 from onResume and 3 from onInterruptStateChanged, and it becomes sourceCode
     * only if none is set yet. For example, showGuideDialog(2) followed by showGuideDialog(3)
     * still logs "backend".
     */
    private fun showGuideDialog(fromWhich: Int) {
        if (sourceCode == 0) {
            sourceCode = fromWhich
        }
        // Without an activity no new dialog is built. The show request below is still queued and
        // acts on the current guideDialog field, which may be null.
        if (fragment.activity != null) {
            val builder = AlertDialogBuilder(fragment.activity)
            builder.setTitle(R.string.nzh)
            builder.setMessage(R.string.nze)
            builder.setPositiveButton(R.string.nzi) { dialog, _ ->
                dialog?.dismiss()
                val intent = Intent(fragment.activity, GuideWebActivity::class.java)
                intent.putExtra("url", guideUrl)
                intent.putExtra("live.intent.extra.TRANSLUCENT_STATUS_BAR", true)
                fragment.activity?.startActivity(intent)
                val event = LiveEventFactory.createEvent("livesdk_live_unexcepted_interruption_guide_click")
                event.putValue(anchorId, "anchor_id")
                event.putValue("screen_share", "live_type")
                event.putValue(roomId, "room_id")
                // Here event_page comes from sourceCode through getInterruptSource, unlike the
                // fixed "hover" and "frontend" pages used elsewhere.
                event.putValue(getInterruptSource(), "event_page")
                event.eventLogger()
            }
            builder.setNegativeButton(R.string.nzf) { dialog, _ ->
                dialog.dismiss()
            }
            // Every dismissal, whichever button caused it, logs an interruption click and clears
            // pendingInterruption, so onResume does not handle the same interruption again.
            builder.dismissListener = DialogInterface.OnDismissListener {
                reportGuideClick()
                clearPendingInterruption()
            }
            builder.cancelable = false
            this.guideDialog = builder.build()
        }
        // Queued with 50, while the error dialog uses 51.
        getInterruptViewModel().addToShow(50, fragment) { guideDialog?.show() }
    }

    /**
     * Marks the source as hover (1) if none was recorded yet, then logs a click with event_page
     * fixed to "hover", whatever sourceCode holds.
     */
    private fun reportGuideClick() {
        if (sourceCode == 0) {
            sourceCode = 1
        }
        val event = LiveEventFactory.createEvent("livesdk_live_unexcepted_interruption_click")
        event.putValue(anchorId, "anchor_id")
        event.putValue("screen_share", "live_type")
        event.putValue(roomId, "room_id")
        event.putValue("hover", "event_page")
        event.eventLogger()
    }

    /**
     * Maps sourceCode to the event_page label; 0 and any unlisted value give "none".
     */
    private fun getInterruptSource(): String {
        return when (sourceCode) {
            2 -> "backend"
            3 -> "frontend"
            1 -> "hover"
            else -> "none"
        }
    }

    /**
     * ViewModelProviders.of needs a fragment attached to an activity, so a fragment that is not
     * added gets an EmptyDialogManager instead.
     */
    private fun getInterruptViewModel(): DialogManagerHost {
        return if (fragment.isAdded) {
            IRoomFunctionService::class.java.service.createRoomViewModel(
                viewModelProvider = ViewModelProviders.of(fragment)
            )
        } else {
            EmptyDialogManager()
        }
    }
}
