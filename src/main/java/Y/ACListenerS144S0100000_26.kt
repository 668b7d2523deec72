/*
 * Groups click handlers for many unrelated live-streaming screens into static companion functions,
 * each taking the listener and the clicked view. Most handlers read the listener's l0 field and
 * cast it to the one type they serve: a dialog, widget, fragment, page, FragmentManager or plain
 * function. So l0 must hold that exact type before the handler runs. No handler reads the view
 * argument. Effects go out through the target's own methods, shared data channels, the event bus,
 * analytics reporters and toasts, and l0 is the only state a handler sees.
 */
package Y

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import app.ui.ActionItemView
import app.ui.AlertDialogBuilder
import app.ui.AnalyticsReporter7
import app.ui.BatchSendFaqView
import app.ui.CertCheckException
import app.ui.ClipAction
import app.ui.ClipboardHelper
import app.ui.DialogUtils4
import app.ui.DownloadConditions
import app.ui.ExceptionLogger
import app.ui.FragmentManagerState2
import app.ui.GameDialogLauncher
import app.ui.GamePreparationTracker
import app.ui.HybridOpener
import app.ui.InputPanelType
import app.ui.LiveEventBus
import app.ui.LiveEventFactory
import app.ui.LiveLogger
import app.ui.LiveReplayVideoHelper
import app.ui.LiveShowSettingsDialog
import app.ui.NetworkMonitor
import app.ui.PanelDismissReason
import app.ui.ResourceUtils
import Y.ServiceLocator
import app.ui.SheetBuilder
import app.ui.SystemHelper
import app.ui.ToastBuilder
import app.ui.ToastUtils
import app.ui.UserItemView
import com.bytedance.android.live.browser.IHybridContainerService
import com.bytedance.android.livesdk.dataChannel.LiveDualDeviceFlipCameraChannel
import com.bytedance.android.livesdk.dataChannel.LiveDualDevicePowerCameraChannel
import com.bytedance.android.livesdk.dataChannel.LivePhoneAsCameraUserClickEvent
import com.bytedance.android.livesdk.debugtool.DebugInfoDetailFragment
import com.bytedance.android.livesdk.event.UserProfileEvent
import com.bytedance.android.livesdk.game.broadcast.speeddetector.GamePreparationDefinitionDialog
import com.bytedance.android.livesdk.game.broadcast.speeddetector.GamePreparationNetworkSpeedDetectionDialog
import com.bytedance.android.livesdk.game.broadcast.speeddetector.GamePreparationNetworkSpeedTipsDialog
import com.bytedance.android.livesdk.game.broadcast.widget.DualDeviceFlipPowerWidget
import com.bytedance.android.livesdk.game.broadcast.widget.PhoneAsCameraSurfaceWidget
import com.bytedance.android.livesdk.game.playtogether.fragment.GameLivePlayTogetherPickedFragment
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftBatchSendFaq
import com.bytedance.android.livesdk.settings.customtab.KevaDebugFragment
import com.bytedance.android.livesdk.settings.customtab.KevaTestDialog
import com.bytedance.android.livesdk.subcription.subspaceeditor.SubEmojiInputDialogFragment
import com.bytedance.android.livesdk.viewerwishestmp.settings.ViewerWishesMoreSettingsPageV2
import com.bytedance.android.livesdk.widget.LiveDebugInfoWidget
import com.bytedance.android.livesdk.widgets.giftwidget.presenter.FastGiftConfirmDialog
import com.bytedance.android.livesdkapi.host.user.IHostPad
import com.bytedance.bpea.basics.findCert
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.sheet.intro.TuxPanel
import com.ss.android.ugc.aweme.compliance.business.hideaccount.HideAccountPage
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.LiveReplayVideoPlayerDialogFragment
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.clip.LiveReplayVideoClipActivity
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS588S0100000_26

/**
 * Click listener whose handlers live in the companion object below; the l0 field decides what a
 * handler acts on.
 */
open class ACListenerS144S0100000_26 : View.OnClickListener {

    /**
     * Target object for the handlers; null or a type other than the one a handler casts to makes
     * that cast fail with an exception.
     */
    @JvmField
    var l0: Any? = null

    companion object {

        @JvmStatic
        fun `onClick$128`(listener: ACListenerS144S0100000_26, view: View) {
            // userClosed is set before close(1) runs, so the flag is already in place during the
            // close.
            val dialog = listener.l0 as GamePreparationNetworkSpeedDetectionDialog
            dialog.userClosed = true
            dialog.close(1)
            // Re-reads the dialog after closing. Any detectionState other than 2 opens the
            // definition dialog through the dialog's own navigator; for example, state 1 opens it
            // and state 2 ends after the close.
            val current = listener.l0 as GamePreparationNetworkSpeedDetectionDialog
            if (current.detectionState != 2) {
                current.dialogNavigator.showDialog(
                    GamePreparationDefinitionDialog::class.java,
                    "game_preparation_definition",
                    null,
                    null
                )
            }
        }

        @JvmStatic
        fun `onClick$129`(listener: ACListenerS144S0100000_26, view: View) {
            // Retry and the retest handler below differ only in the label sent to the tracker;
            // both restart detection with 0L.
            GamePreparationTracker.reportSpeedTestClick("retry")
            (listener.l0 as GamePreparationNetworkSpeedDetectionDialog).startDetection(0L)
        }

        @JvmStatic
        fun `onClick$13`(listener: ACListenerS144S0100000_26, view: View) {
            (listener.l0 as LiveShowSettingsDialog).callback.onClose()
            val dialog = listener.l0 as LiveShowSettingsDialog
            dialog.dismiss()
            DialogUtils4.afterDismiss(dialog)
        }

        @JvmStatic
        fun `onClick$130`(listener: ACListenerS144S0100000_26, view: View) {
            GamePreparationTracker.reportSpeedTestClick("retest")
            (listener.l0 as GamePreparationNetworkSpeedDetectionDialog).startDetection(0L)
        }

        @JvmStatic
        fun `onClick$131`(listener: ACListenerS144S0100000_26, view: View) {
            (listener.l0 as GamePreparationNetworkSpeedTipsDialog).context
            // Any exception from the network check counts as offline, so a failing monitor gives
            // the toast path and never throws out of the click.
            val networkAvailable = try {
                NetworkMonitor.isNetworkAvailable()
            } catch (e: Exception) {
                false
            }
            if (!networkAvailable) {
                // Returns while offline, so the tips dialog stays open, proceeded stays unset and
                // no tracking is sent.
                ToastUtils.show(R.string.owu)
                return
            }
            val tipsDialog = listener.l0 as GamePreparationNetworkSpeedTipsDialog
            // The proceeded flag and the proceed report come before the speed-test dialog is
            // pushed, and the tips dialog closes with 1 only after the push.
            tipsDialog.proceeded = true
            GamePreparationTracker.reportTipsAction(tipsDialog.trackSource, "click", "proceed")
            val bundle = Bundle()
            // The speed-test dialog receives enter_from 1 in its arguments.
            bundle.putInt("enter_from", 1)
            (listener.l0 as GamePreparationNetworkSpeedTipsDialog).dialogNavigator
                .pushDialog(
                    GamePreparationNetworkSpeedDetectionDialog::class.java,
                    "game_preparation_speed_test",
                    null,
                    bundle
                )
            (listener.l0 as GamePreparationNetworkSpeedTipsDialog).close(1)
        }

        @JvmStatic
        fun `onClick$132`(listener: ACListenerS144S0100000_26, view: View) {
            val widget = listener.l0 as DualDeviceFlipPowerWidget
            // The click is ignored only when checkPowerCamera is set and the channel holds true
            // for the power-camera key; a missing channel or a null value lets the flip go ahead.
            if (widget.checkPowerCamera) {
                val dataChannel = widget.dataChannel
                if (dataChannel != null) {
                    val powered = dataChannel.get(LiveDualDevicePowerCameraChannel::class.java) as Boolean?
                    if (powered != null && powered) {
                        return
                    }
                }
            }
            val current = listener.l0 as DualDeviceFlipPowerWidget
            // Toggles the flip flag on the widget first, so the flag changes even when no data
            // channel exists.
            current.isFlipped = !current.isFlipped
            val flipped = current.isFlipped
            val dataChannel = current.dataChannel
            if (dataChannel != null) {
                // Publishes the new flip value so other channel readers see it, then emits the
                // user-click event on the same channel.
                dataChannel.put(LiveDualDeviceFlipCameraChannel::class.java, flipped)
            }
            val dataChannel1 = current.dataChannel
            if (dataChannel1 != null) {
                dataChannel1.emit(LivePhoneAsCameraUserClickEvent::class.java)
            }
        }

        @JvmStatic
        fun `onClick$133`(listener: ACListenerS144S0100000_26, view: View) {
            (listener.l0 as PhoneAsCameraSurfaceWidget).updateCameraSurface(false)
        }

        @JvmStatic
        fun `onClick$134`(listener: ACListenerS144S0100000_26, view: View) {
            GamePreparationTracker.reportDefinitionEntry("icon")
            // Here l0 is a FragmentManager itself rather than a screen, and the definition dialog
            // is shown on it after the entry is reported as "icon".
            GameDialogLauncher.show(
                listener.l0 as FragmentManager,
                GamePreparationDefinitionDialog::class.java,
                "game_preparation_definition",
                null,
                null
            )
        }

        @JvmStatic
        fun `onClick$135`(listener: ACListenerS144S0100000_26, view: View) {
            val fragment = listener.l0 as GameLivePlayTogetherPickedFragment
            val textView = fragment.copyTextView
            // With no copy view the safe call yields null, and toString on null gives the text
            // "null", which is then copied and used as the clip label.
            val text = (textView?.text).toString()
            fragment.reportClick("copy")
            val activity = fragment.activity
            // With no activity the clipboard manager is null, and that null is still handed to the
            // clipboard helper.
            val manager = (if (activity != null) SystemHelper.getSystemService(activity, "clipboard") else null) as ClipboardManager?
            val data = ClipData.newPlainText(text, text)
            try {
                // A CertCheckException from the certificate check is only logged; the success
                // toast below is shown whether or not the copy happened.
                ClipboardHelper.setPrimaryClip(manager, data, findCert("bpea-play_together_be_picked", 1476399148))
            } catch (e: CertCheckException) {
                LiveLogger.logThrowable("GameLivePlayTogetherPickedFragment", e)
            }
            val toast = ToastBuilder(fragment)
            toast.setText(R.string.wsl)
            toast.show()
        }

        @JvmStatic
        fun `onClick$136`(listener: ACListenerS144S0100000_26, view: View) {
            val faqView = listener.l0 as BatchSendFaqView
            // Opens the value of the batch-send FAQ setting through the hybrid container service,
            // using the FAQ view's context.
            val value = LiveGiftBatchSendFaq.getValue()
            HybridOpener.openUrl(ServiceLocator.getService(IHybridContainerService::class.java), faqView.context, value)
        }

        @JvmStatic
        fun `onClick$137`(listener: ACListenerS144S0100000_26, view: View) {
            val item = listener.l0 as ActionItemView
            // The item passes its own action data back to itself with the "click" source.
            item.handleAction(item.actionData, "click")
        }

        /**
         * Here l0 is a no-argument function; the click only invokes it and discards the result.
         * The same holds for the handlers numbered 139 through 142 and 15.
         */
        @JvmStatic
        fun `onClick$138`(listener: ACListenerS144S0100000_26, view: View) {
            (listener.l0 as () -> Any?).invoke()
        }

        @JvmStatic
        fun `onClick$139`(listener: ACListenerS144S0100000_26, view: View) {
            (listener.l0 as () -> Any?).invoke()
        }

        @JvmStatic
        fun `onClick$14`(listener: ACListenerS144S0100000_26, view: View) {
            // Nothing is shown unless the dialog has a data channel that holds a FragmentManager;
            // the click event at the end is reported in every case.
            val dialog = listener.l0 as LiveShowSettingsDialog
            val channel = dialog.dataChannel
            if (channel != null) {
                val manager = channel.get(FragmentManagerState2::class.java) as FragmentManager?
                if (manager != null) {
                    val config = dialog.showConfig
                    // The current transition duration goes into the show event as text, or as an
                    // empty string when there is no show config.
                    val duration = if (config != null) config.transitionDurationOfConfig.toString() else null
                    val map = AnalyticsReporter7.baseParams()
                    map["is_liveshow_ongoing"] = AnalyticsReporter7.liveShowOngoing()
                    map["intervals_before"] = duration ?: ""
                    AnalyticsReporter7.report("livesdk_mg_anchor_liveshow_setting_intervals_show", map)
                    val secondSheet = dialog.secondSheet
                    // Dismisses any sheet opened by an earlier click, so only one duration picker
                    // is on screen at a time.
                    secondSheet?.dismissAllowingStateLoss()

                    val builder = SheetBuilder()
                    builder.title = ResourceUtils.getString(R.string.p3h)
                    builder.setPickerType(6)
                    // Picker type 6 with a range from 0 to 650000; the preselected value is 1000
                    // times the configured duration, so a duration of 30 starts at 30000 and a
                    // missing config starts at 0.
                    builder.setRange(0L, 650000L)
                    val showConfig2 = dialog.showConfig
                    builder.setSelectedValue((if (showConfig2 != null) showConfig2.transitionDurationOfConfig else 0L) * 1000L)
                    builder.subtitle = ResourceUtils.getString(R.string.p3g)
                    builder.titleStyle = 2
                    // The confirm listener gets the dialog and 17; the new sheet is stored in
                    // secondSheet before it is shown so the next click can dismiss it.
                    builder.confirmListener = AwS588S0100000_26(dialog, 17)
                    val sheet = builder.build().sheet
                    dialog.secondSheet = sheet
                    sheet?.show(manager, "LiveShowTransmissionDurationSheet")
                }
            }
            val map = AnalyticsReporter7.baseParams()
            map["is_liveshow_ongoing"] = AnalyticsReporter7.liveShowOngoing()
            AnalyticsReporter7.report("livesdk_mg_anchor_liveshow_setting_intervals_click", map)
        }

        @JvmStatic
        fun `onClick$140`(listener: ACListenerS144S0100000_26, view: View) {
            (listener.l0 as () -> Any?).invoke()
        }

        @JvmStatic
        fun `onClick$141`(listener: ACListenerS144S0100000_26, view: View) {
            (listener.l0 as () -> Any?).invoke()
        }

        @JvmStatic
        fun `onClick$142`(listener: ACListenerS144S0100000_26, view: View) {
            (listener.l0 as () -> Any?).invoke()
        }

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun `onClick$143`(listener: ACListenerS144S0100000_26, view: View) {
            (listener.l0 as (Any?) -> Any?).invoke(null)
        }

        @JvmStatic
        fun `onClick$144`(listener: ACListenerS144S0100000_26, view: View) {
            // Posts a profile event for the row's user on the shared event bus; the handler does
            // not open any screen itself.
            val event = UserProfileEvent((listener.l0 as UserItemView).user)
            LiveEventBus.getInstance().post(event)
        }

        @JvmStatic
        fun `onClick$145`(listener: ACListenerS144S0100000_26, view: View) {
            // Asks for confirmation before the reset; only the positive button receives the debug
            // fragment, together with 27.
            val builder = AlertDialogBuilder((listener.l0 as KevaDebugFragment).context)
            builder.setMessage("Click this button will clear all the properties and reset them to default, are you sure to do this?")
            builder.setPositiveButton("Yes", AcS487S0100000_26(listener.l0 as KevaDebugFragment, 27))
            builder.setNegativeButton("No", AcS171S0000000_13(1))
            SystemHelper.showDialog(builder.create())
        }

        @JvmStatic
        fun `onClick$146`(listener: ACListenerS144S0100000_26, view: View) {
            (listener.l0 as KevaTestDialog).dismiss()
        }

        @JvmStatic
        fun `onClick$147`(listener: ACListenerS144S0100000_26, view: View) {
            // Calls a static method on the settings page class and does not read l0; the handlers
            // numbered 148, 149, 150 and 155 through 158 do the same.
            ViewerWishesMoreSettingsPageV2.onOptionClicked()
        }

        @JvmStatic
        fun `onClick$148`(listener: ACListenerS144S0100000_26, view: View) {
            ViewerWishesMoreSettingsPageV2.onOptionClicked()
        }

        @JvmStatic
        fun `onClick$149`(listener: ACListenerS144S0100000_26, view: View) {
            ViewerWishesMoreSettingsPageV2.onOptionClicked()
        }

        @JvmStatic
        fun `onClick$15`(listener: ACListenerS144S0100000_26, view: View) {
            (listener.l0 as () -> Any?).invoke()
        }

        @JvmStatic
        fun `onClick$150`(listener: ACListenerS144S0100000_26, view: View) {
            ViewerWishesMoreSettingsPageV2.onOptionClicked()
        }

        @JvmStatic
        fun `onClick$151`(listener: ACListenerS144S0100000_26, view: View) {
            (listener.l0 as ViewerWishesMoreSettingsPageV2).checkFirstOption()
            (listener.l0 as ViewerWishesMoreSettingsPageV2).selectedInterval = 1L
        }

        @JvmStatic
        fun `onClick$152`(listener: ACListenerS144S0100000_26, view: View) {
            (listener.l0 as ViewerWishesMoreSettingsPageV2).checkSecondOption()
            (listener.l0 as ViewerWishesMoreSettingsPageV2).selectedInterval = 5L
        }

        @JvmStatic
        fun `onClick$153`(listener: ACListenerS144S0100000_26, view: View) {
            (listener.l0 as ViewerWishesMoreSettingsPageV2).checkThirdOption()
            (listener.l0 as ViewerWishesMoreSettingsPageV2).selectedInterval = 15L
        }

        @JvmStatic
        fun `onClick$154`(listener: ACListenerS144S0100000_26, view: View) {
            (listener.l0 as ViewerWishesMoreSettingsPageV2).checkFourthOption()
            (listener.l0 as ViewerWishesMoreSettingsPageV2).selectedInterval = 30L
        }

        @JvmStatic
        fun `onClick$155`(listener: ACListenerS144S0100000_26, view: View) {
            ViewerWishesMoreSettingsPageV2.onOptionClicked()
        }

        @JvmStatic
        fun `onClick$156`(listener: ACListenerS144S0100000_26, view: View) {
            ViewerWishesMoreSettingsPageV2.onOptionClicked()
        }

        @JvmStatic
        fun `onClick$157`(listener: ACListenerS144S0100000_26, view: View) {
            ViewerWishesMoreSettingsPageV2.onOptionClicked()
        }

        @JvmStatic
        fun `onClick$158`(listener: ACListenerS144S0100000_26, view: View) {
            ViewerWishesMoreSettingsPageV2.onOptionClicked()
        }

        @JvmStatic
        fun `onClick$159`(listener: ACListenerS144S0100000_26, view: View) {
            val dataChannel = (listener.l0 as LiveDebugInfoWidget).dataChannel
            val manager = if (dataChannel != null) {
                // The fragment manager comes from the widget's data channel and is null when the
                // widget has no channel.
                dataChannel.get(FragmentManagerState2::class.java) as FragmentManager?
            } else {
                null
            }
            val widget = listener.l0 as LiveDebugInfoWidget
            // The detail fragment is created once and kept on the widget, so later clicks reuse
            // the same instance.
            if (widget.detailFragment == null) {
                widget.detailFragment = DebugInfoDetailFragment()
            }
            val current = listener.l0 as LiveDebugInfoWidget
            val fragment = current.detailFragment
            // Shows only with a manager and a fragment that is neither showing nor added, so
            // repeated clicks never add it twice. The tab detail comes from entry 2 of the
            // widget's debug tabs.
            if (fragment != null && manager != null && !fragment.isShowing() && !fragment.isAdded) {
                fragment.tabDetail = ListProtector.get(current.debugTabs, 2).getTabDetail()
                fragment.showNow(manager, null)
            }
        }

        @JvmStatic
        fun `onClick$16`(listener: ACListenerS144S0100000_26, view: View) {
            val fragment = listener.l0 as SubEmojiInputDialogFragment
            // The panel state is set to Close and applied before any dismiss is considered, so it
            // changes even when the fragment stays open.
            fragment.panelType = InputPanelType.Close
            fragment.updatePanelState()
            if (fragment.inputView != null) {
                try {
                    val isPad = ServiceLocator.getService(IHostPad::class.java).isPad()
                    // Dismisses only when the input view exists and either dismissOnClose is set
                    // or the host reports a pad. The flag is cleared first so it applies to one
                    // close only.
                    if (fragment.dismissOnClose || isPad) {
                        fragment.dismissOnClose = false
                        try {
                            fragment.dismissAllowingStateLoss()
                            return
                        } catch (e: Exception) {
                            // A failing dismiss is logged and the handler returns; a failure in
                            // the pad lookup goes to the outer catch, where it is printed and
                            // logged without a dismiss.
                            ExceptionLogger.log("LiveEmojiInputDialogFragment", e)
                            return
                        }
                    }
                } catch (e: Exception) {
                    SystemHelper.printStackTrace(e)
                    LiveLogger.logError("error", e.toString())
                }
            }
        }

        /**
         * Both close handlers for the fast-gift confirm dialog dismiss it and allow state loss.
         */
        @JvmStatic
        fun `onClick$160`(listener: ACListenerS144S0100000_26, view: View) {
            (listener.l0 as FastGiftConfirmDialog).dismissAllowingStateLoss()
        }

        @JvmStatic
        fun `onClick$161`(listener: ACListenerS144S0100000_26, view: View) {
            (listener.l0 as FastGiftConfirmDialog).dismissAllowingStateLoss()
        }

        @JvmStatic
        fun `onClick$162`(listener: ACListenerS144S0100000_26, view: View) {
            val panel = listener.l0 as TuxPanel
            // The close-button reason is recorded before cancel; with no dialog attached, only the
            // reason changes.
            panel.dismissReason = PanelDismissReason.CLOSE_BUTTON
            val dialog = panel.dialog
            if (dialog != null) {
                dialog.cancel()
            }
        }

        @JvmStatic
        fun `onClick$163`(listener: ACListenerS144S0100000_26, view: View) {
            (listener.l0 as HideAccountPage).getPageViewModel().onHideAccountClick()
        }

        @JvmStatic
        fun `onClick$164`(listener: ACListenerS144S0100000_26, view: View) {
            // A dimmed button only shows the tip
            if ((listener.l0 as LiveReplayVideoPlayerDialogFragment).getActionButton().alpha < 0.99) {
                val tipHelper = (listener.l0 as LiveReplayVideoPlayerDialogFragment).tipHelper
                if (tipHelper != null) {
                    tipHelper.showTip()
                }
                return
            }
            // In transcode mode the transcode state picks the branch, otherwise the prepare state
            // does; each mode sends its own click labels and callback tag.
            val fragment = listener.l0 as LiveReplayVideoPlayerDialogFragment
            if (fragment.isTranscodeMode) {
                val state = fragment.transcodeState
                // States 7 and 10 go on to the request below. State 8 reports "processing" and
                // shows a toast, state 11 shows a different toast, and any other state goes to
                // handleUnavailableState. For example, state 10 skips every inner branch and
                // reaches the download check.
                if (state != 7) {
                    if (state == 8) {
                        fragment.reportClick("livesdk_live_replay_click", "processing")
                        ToastUtils.show(R.string.oic)
                        return
                    }
                    if (state != 10) {
                        if (state != 11) {
                            fragment.handleUnavailableState()
                            return
                        }
                        ToastUtils.show(R.string.o8n)
                        return
                    }
                }
                // The toast and its log event are sent only when the download conditions hold for
                // the app context; the replay request goes out either way.
                if (DownloadConditions.isMet(ResourceUtils.getContext())) {
                    ToastUtils.show(R.string.uej)
                    val log = LiveEventFactory.create("livesdk_toast_msg_show")
                    log.addParam("ttlive_LIVEreplayTranscode_download_toast", "msg_id")
                    log.addParam("download_toast", "extra")
                    log.send()
                }
                (listener.l0 as LiveReplayVideoPlayerDialogFragment).reportClick("livesdk_live_replay_click", "ready_to_processing")
                val activity = (listener.l0 as LiveReplayVideoPlayerDialogFragment).activity
                val current = listener.l0 as LiveReplayVideoPlayerDialogFragment
                val replayKey = current.replayKey
                val replayId = current.replayId.toString()
                // The transcode path passes the fragment with 365 as the callback; the prepare
                // path below uses 366.
                val callback = AwS588S0100000_26(listener.l0 as LiveReplayVideoPlayerDialogFragment, 365)
                LiveReplayVideoHelper.requestReplay(activity, replayKey, replayId, callback)
                return
            }
            val state = fragment.prepareState
            // Prepare states 1 and 4 reach the request. State 2 reports "preparing" and shows a
            // toast, state 5 shows a different toast, and any other state goes to
            // handleUnavailableState.
            if (state != 1) {
                if (state == 2) {
                    fragment.reportClick("livesdk_live_replay_click", "preparing")
                    ToastUtils.show(R.string.oic)
                    return
                }
                if (state != 4) {
                    if (state != 5) {
                        fragment.handleUnavailableState()
                        return
                    }
                    ToastUtils.show(R.string.o8n)
                    return
                }
            }
            fragment.reportClick("livesdk_live_replay_click", "ready_to_preparing")
            val activity = (listener.l0 as LiveReplayVideoPlayerDialogFragment).activity
            val current = listener.l0 as LiveReplayVideoPlayerDialogFragment
            val replayKey = current.replayKey
            val replayId = current.replayId.toString()
            val callback = AwS588S0100000_26(listener.l0 as LiveReplayVideoPlayerDialogFragment, 366)
            LiveReplayVideoHelper.requestReplay(activity, replayKey, replayId, callback)
        }

        /**
         * Asks the clip activity to run its SAVE action; the handler adds nothing else.
         */
        @JvmStatic
        fun `onClick$165`(listener: ACListenerS144S0100000_26, view: View) {
            (listener.l0 as LiveReplayVideoClipActivity).handleClipAction(ClipAction.SAVE)
        }
    }
}
