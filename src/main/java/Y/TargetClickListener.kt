/*
 * Turns button clicks on live-room screens into actions on whatever object the listener's target
 * holds. That object can be a wallpaper invitation, edit or result screen, a notice board, a
 * template page, a shared-background view model, a pause countdown view, a tab controller, a
 * callback holder or a preview widget. Each static handler takes the listener, casts its target to
 * the one type it expects, and then dismisses or opens a dialog, launches a wallpaper request,
 * toggles views or sends an analytics event. The target field is the only state the handlers
 * share, and it must hold the right type before a handler runs. None of the handlers reads the
 * clicked view.
 */
package Y

import android.os.IBinder
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import X.ActivityMode
import X.AlertDialogBuilder
import X.AnalyticsReporter2
import X.AnchorCallbackHolder
import X.AnchorSharedBg
import X.DeclineInvitationDismiss
import X.DialogDismissUtils
import X.DialogState2
import X.FoldScrollController
import X.GuestCallbackHolder
import X.LinkLogger2
import X.LiveEventFactory
import X.NoticeBoardDialog2
import X.NoticeboardPanelFragment
import X.PanelDialogUtils
import X.PauseCountDownView
import X.PreviewWidgetVisibilityManager
import X.ReflectionFactoryHolder
import X.ResourceUtils
import X.ViewHider
import X.ViewUtils5
import X.ViewVisibility4
import X.WallpaperReporter
import com.bytedance.android.live.SwitchLiveModeChannel
import com.bytedance.android.live.liveinteract.multiguestv3.main.multicanvas.template.TemplateFragment
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.view.dialog.guest.AigcWallpaperInvitedDialog
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.view.fragment.anchor.AigcWallpaperAnchorEditFragment
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.view.fragment.anchor.AigcWallpaperAnchorResultFragment
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.view.fragment.guest.AigcWallpaperGuestEditFragment
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.view.fragment.guest.AigcWallpaperGuestResultFragment
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.viewmodel.BaseAigcWallpaperViewModel
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.sharedbg.anchor.MultiGuestSharedBgAnchorViewModel
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewLiveGrowthMVPWidget
import com.bytedance.android.livesdk.broadcast.preview.widget.PreviewNrVoiceChatGuideWidget
import com.bytedance.android.livesdk.dataChannel.LiveGrowthMVPBannerChannel
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestAigcWallpaperConfigSetting
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.ss.android.ugc.tiktok.lite.R
import java.util.HashMap
import kotlin.jvm.internal.AwS553S0100000_26

// Click listener holding a target fragment, dialog, view or view model; each onClickNN
// handler below works on the listener's target.
open class TargetClickListener : View.OnClickListener {
    /**
     * Every handler reads this field and casts it with as, so a null or wrongly typed value makes
     * the handler throw before it does anything. A listener therefore only works with the handler
     * that matches its target's type.
     */
    @JvmField
    var target: Any? = null

    companion object {
        // Shows the confirm dialog for declining the wallpaper invitation.
        @JvmStatic
        fun onClick67(listener: TargetClickListener, view: View) {
                val dialog = listener.target as AigcWallpaperInvitedDialog
                val builder = AlertDialogBuilder(dialog.context)
                // The alert takes both its context and its lifecycle owner from the invitation
                // dialog, which ties it to that dialog's view lifecycle.
                builder.lifecycleOwner = dialog.viewLifecycleOwner
                builder.setTitle(R.string.og6)
                builder.setMessage(R.string.og5)
                // The positive button gets an AcS487S0100000_26 built from the invitation dialog,
                // while the negative button uses DeclineInvitationDismiss.
                builder.setPositiveButton(R.string.og4, AcS487S0100000_26(dialog, 50))
                builder.setNegativeButton(R.string.ofv, DeclineInvitationDismiss)
                // Back presses and outside touches are both set not to cancel the alert, which
                // leaves its two buttons as the way to close it.
                builder.cancelable = false
                builder.canceledOnTouchOutside = false
                val dialog2 = builder.build()
                ViewUtils5.showDialog(dialog2)
                // Two events follow once the alert is shown: the decline confirmation being shown,
                // and the cancel click on the invitation.
                WallpaperReporter.logGuestConfirmation("decline_invitation", "show", null)
                WallpaperReporter.logGuestWallpaperInvitation("click", "cancel")
            }

        @JvmStatic
        fun onClick68(listener: TargetClickListener, view: View) {
                // The proceed click is logged before the countdown starts, so the record goes out
                // even if starting the countdown throws.
                WallpaperReporter.logGuestWallpaperInvitation("click", "proceed")
                (listener.target as AigcWallpaperInvitedDialog).startTotalTimeCountDown()
            }

        /**
         * Closes the edit fragment's creation dialog; if createDialog is null, the click does
         * nothing.
         */
        @JvmStatic
        fun onClick69(listener: TargetClickListener, view: View) {
                val dialog = (listener.target as AigcWallpaperAnchorEditFragment).createDialog
                if (dialog != null) {
                    DialogDismissUtils.dismissIfShowing(dialog)
                }
            }

        /**
         * Only sets modeLiveData to TEXT_STYLE; any further effect comes from whatever reads that
         * value.
         */
        @JvmStatic
        fun onClick7(listener: TargetClickListener, view: View) {
                (listener.target as NoticeBoardDialog2).modeLiveData.setValue(DialogState2.TEXT_STYLE)
            }

        // Hides the soft keyboard.
        @JvmStatic
        fun onClick70(listener: TargetClickListener, view: View) {
                // If the fragment has no activity or the input method service is unavailable,
                // nothing happens.
                val host = (listener.target as AigcWallpaperAnchorEditFragment).activity
                val token: IBinder? = null
                if (host != null) {
                    val imm = ViewUtils5.getSystemService(host, "input_method")
                    if (imm != null) {
                        val imm2 = imm as InputMethodManager
                        val view2 = (listener.target as AigcWallpaperAnchorEditFragment).view
                        // When the fragment has no view, a null token is passed; the flags value 0
                        // sets neither HIDE_IMPLICIT_ONLY nor HIDE_NOT_ALWAYS.
                        val windowToken = if (view2 != null) view2.windowToken else token
                        imm2.hideSoftInputFromWindow(windowToken, 0)
                    }
                }
            }

        /**
         * Same dismissal as onClick69, for another button on the anchor edit screen.
         */
        @JvmStatic
        fun onClick71(listener: TargetClickListener, view: View) {
                val dialog = (listener.target as AigcWallpaperAnchorEditFragment).createDialog
                if (dialog != null) {
                    DialogDismissUtils.dismissIfShowing(dialog)
                }
            }

        /**
         * Same dismissal again; a null createDialog makes it a no-op.
         */
        @JvmStatic
        fun onClick72(listener: TargetClickListener, view: View) {
                val dialog = (listener.target as AigcWallpaperAnchorEditFragment).createDialog
                if (dialog != null) {
                    DialogDismissUtils.dismissIfShowing(dialog)
                }
            }

        /**
         * Delegates to the result fragment's handleBack.
         */
        @JvmStatic
        fun onClick73(listener: TargetClickListener, view: View) {
                (listener.target as AigcWallpaperAnchorResultFragment).handleBack()
            }

        // Applies the anchor wallpaper result and reports the "apply" click.
        @JvmStatic
        fun onClick74(listener: TargetClickListener, view: View) {
                // forceDismiss is set to true before the dialog is dismissed, which the guest
                // apply handler onClick86 does not do.
                val dialog = (listener.target as AigcWallpaperAnchorResultFragment).createDialog
                if (dialog != null) {
                    dialog.forceDismiss = true
                    DialogDismissUtils.dismissIfShowing(dialog)
                }
                val aigcWallpaperAnchorResultFragment = listener.target as AigcWallpaperAnchorResultFragment
                val viewModel = aigcWallpaperAnchorResultFragment.viewModel
                if (viewModel != null) {
                    // Sends the apply request with the fragment's statusText, styleId, pageTitle
                    // and editPrompt, then the fixed 1 and false, an AwS553S0100000_26 built from
                    // the fragment, and 416. The request is skipped when the view model is null.
                    BaseAigcWallpaperViewModel.launchRequest(
                        viewModel,
                        aigcWallpaperAnchorResultFragment.statusText,
                        aigcWallpaperAnchorResultFragment.styleId,
                        aigcWallpaperAnchorResultFragment.pageTitle,
                        aigcWallpaperAnchorResultFragment.editPrompt,
                        1,
                        false,
                        AwS553S0100000_26(aigcWallpaperAnchorResultFragment, 210), null,
                        false,
                        416
                    )
                }
                val viewModel2 = (listener.target as AigcWallpaperAnchorResultFragment).viewModel
                // The view model is read again after the request. Missing values fall back to an
                // empty id and url and a user index of -1, so the apply event is sent even without
                // a view model.
                val wallpaperId = viewModel2?.pendingWallpaperId ?: ""
                val wallpaperUrl = viewModel2?.pendingWallpaperUrl ?: ""
                val userIndex = viewModel2?.lastPlayUserIndex ?: -1
                WallpaperReporter.logWallpaperAction(userIndex, "apply", wallpaperId, wallpaperUrl)
            }

        /**
         * Opens the quit dialog first, then logs "cancel" with the same pending wallpaper fields
         * and fallbacks as the apply report.
         */
        @JvmStatic
        fun onClick75(listener: TargetClickListener, view: View) {
                (listener.target as AigcWallpaperAnchorResultFragment).showQuitDialog()
                val viewModel = (listener.target as AigcWallpaperAnchorResultFragment).viewModel
                val wallpaperId = viewModel?.pendingWallpaperId ?: ""
                val wallpaperUrl = viewModel?.pendingWallpaperUrl ?: ""
                val userIndex = viewModel?.lastPlayUserIndex ?: -1
                WallpaperReporter.logWallpaperAction(userIndex, "cancel", wallpaperId, wallpaperUrl)
            }

        /**
         * Opens the same quit dialog as onClick75 but sends no report.
         */
        @JvmStatic
        fun onClick76(listener: TargetClickListener, view: View) {
                (listener.target as AigcWallpaperAnchorResultFragment).showQuitDialog()
            }

        @JvmStatic
        fun onClick77(listener: TargetClickListener, view: View) {
                (listener.target as AigcWallpaperAnchorResultFragment).showQuitDialog()
            }

        @JvmStatic
        fun onClick78(listener: TargetClickListener, view: View) {
                (listener.target as AigcWallpaperAnchorResultFragment).showQuitDialog()
            }

        /**
         * Dismisses the guest edit fragment's creation dialog when one exists.
         */
        @JvmStatic
        fun onClick79(listener: TargetClickListener, view: View) {
                val dialog = (listener.target as AigcWallpaperGuestEditFragment).createDialog
                if (dialog != null) {
                    DialogDismissUtils.dismissIfShowing(dialog)
                }
            }

        @JvmStatic
        fun onClick8(listener: TargetClickListener, view: View) {
                // The notice board panel is closed through PanelDialogUtils rather than by the
                // fragment itself.
                PanelDialogUtils.dismissDialog(listener.target as NoticeboardPanelFragment)
            }

        @JvmStatic
        fun onClick80(listener: TargetClickListener, view: View) {
                val dialog = (listener.target as AigcWallpaperGuestEditFragment).createDialog
                if (dialog != null) {
                    DialogDismissUtils.dismissIfShowing(dialog)
                }
            }

        @JvmStatic
        fun onClick81(listener: TargetClickListener, view: View) {
                val dialog = (listener.target as AigcWallpaperGuestEditFragment).createDialog
                if (dialog != null) {
                    DialogDismissUtils.dismissIfShowing(dialog)
                }
            }

        // Hides the soft keyboard.
        @JvmStatic
        fun onClick82(listener: TargetClickListener, view: View) {
                // Mirrors onClick70 for the guest edit fragment: it does nothing when there is no
                // activity or no input method, and passes a null token when there is no view.
                val host = (listener.target as AigcWallpaperGuestEditFragment).activity
                val token: IBinder? = null
                if (host != null) {
                    val imm = ViewUtils5.getSystemService(host, "input_method")
                    if (imm != null) {
                        val imm2 = imm as InputMethodManager
                        val view2 = (listener.target as AigcWallpaperGuestEditFragment).view
                        val windowToken = if (view2 != null) view2.windowToken else token
                        imm2.hideSoftInputFromWindow(windowToken, 0)
                    }
                }
            }

        @JvmStatic
        fun onClick83(listener: TargetClickListener, view: View) {
                val dialog = (listener.target as AigcWallpaperGuestEditFragment).createDialog
                if (dialog != null) {
                    DialogDismissUtils.dismissIfShowing(dialog)
                }
            }

        @JvmStatic
        fun onClick84(listener: TargetClickListener, view: View) {
                val dialog = (listener.target as AigcWallpaperGuestEditFragment).createDialog
                if (dialog != null) {
                    DialogDismissUtils.dismissIfShowing(dialog)
                }
            }

        // Reports the "back" click, then either resets the buttons (retries left) or shows the exit dialog.
        @JvmStatic
        fun onClick85(listener: TargetClickListener, view: View) {
                // The back click is reported first, with empty strings standing for missing uids.
                val viewModel = (listener.target as AigcWallpaperGuestResultFragment).viewModel
                val localUid = viewModel?.localUid ?: ""
                val playingUid = viewModel?.playingUid ?: ""
                WallpaperReporter.logGuestAiWallpaperButtonClick("back", localUid, playingUid)
                val viewModel2 = (listener.target as AigcWallpaperGuestResultFragment).viewModel
                if (viewModel2 != null) {
                    val maxRetryLiveData = viewModel2.maxRetryLiveData
                    if (maxRetryLiveData != null) {
                        // For example, a retry count of 2 resets the buttons and returns. A count
                        // of 0 or below, a null value, or a missing view model or LiveData falls
                        // through to showExitDialog(true).
                        val num = maxRetryLiveData.value as Int?
                        if (num != null && num > 0) {
                            (listener.target as AigcWallpaperGuestResultFragment).resetButtons()
                            return
                        }
                    }
                }
                (listener.target as AigcWallpaperGuestResultFragment).showExitDialog(true)
            }

        // Applies the guest wallpaper result, refills the retry count and reports the "apply" click.
        @JvmStatic
        fun onClick86(listener: TargetClickListener, view: View) {
                // Unlike onClick74, the dialog is dismissed without setting forceDismiss.
                val dialog = (listener.target as AigcWallpaperGuestResultFragment).createDialog
                if (dialog != null) {
                    DialogDismissUtils.dismissIfShowing(dialog)
                }
                val aigcWallpaperGuestResultFragment = listener.target as AigcWallpaperGuestResultFragment
                val viewModel = aigcWallpaperGuestResultFragment.viewModel
                if (viewModel != null) {
                    // The request passes resultText, pendingPrompt, contextPrompt and editPrompt
                    // in that order, plus the same fixed 1, false and 416 as the anchor apply,
                    // with an AwS553S0100000_26 made from this fragment.
                    BaseAigcWallpaperViewModel.launchRequest(
                        viewModel,
                        aigcWallpaperGuestResultFragment.resultText,
                        aigcWallpaperGuestResultFragment.pendingPrompt,
                        aigcWallpaperGuestResultFragment.contextPrompt,
                        aigcWallpaperGuestResultFragment.editPrompt,
                        1,
                        false,
                        AwS553S0100000_26(aigcWallpaperGuestResultFragment, 211), null,
                        false,
                        416
                    )
                }
                // retrying is set even when the view model is null and no request was sent.
                aigcWallpaperGuestResultFragment.retrying = true
                val viewModel2 = aigcWallpaperGuestResultFragment.viewModel
                if (viewModel2 != null) {
                    val maxRetryLiveData = viewModel2.maxRetryLiveData
                    if (maxRetryLiveData != null) {
                        // Refilling maxRetryLiveData from MultiGuestAigcWallpaperConfigSetting
                        // changes what onClick85 does next. If the configured count is above 0,
                        // the next back press resets the buttons instead of showing the exit
                        // dialog.
                        maxRetryLiveData.setValue(MultiGuestAigcWallpaperConfigSetting.getMaxRetryCount())
                    }
                }
                // The apply click is reported last, after the request and the retry refill.
                val viewModel3 = (listener.target as AigcWallpaperGuestResultFragment).viewModel
                val localUid = viewModel3?.localUid ?: ""
                val playingUid = viewModel3?.playingUid ?: ""
                WallpaperReporter.logGuestAiWallpaperButtonClick("apply", localUid, playingUid)
            }

        /**
         * Shows the exit dialog with false, where the back handler passes true, and then reports
         * "cancel".
         */
        @JvmStatic
        fun onClick87(listener: TargetClickListener, view: View) {
                (listener.target as AigcWallpaperGuestResultFragment).showExitDialog(false)
                val viewModel = (listener.target as AigcWallpaperGuestResultFragment).viewModel
                val localUid = viewModel?.localUid ?: ""
                val playingUid = viewModel?.playingUid ?: ""
                WallpaperReporter.logGuestAiWallpaperButtonClick("cancel", localUid, playingUid)
            }

        /**
         * Shows the exit dialog with false and sends no report.
         */
        @JvmStatic
        fun onClick88(listener: TargetClickListener, view: View) {
                (listener.target as AigcWallpaperGuestResultFragment).showExitDialog(false)
            }

        @JvmStatic
        fun onClick89(listener: TargetClickListener, view: View) {
                (listener.target as AigcWallpaperGuestResultFragment).showExitDialog(false)
            }

        @JvmStatic
        fun onClick9(listener: TargetClickListener, view: View) {
                // onRefresh is an optional function; when it is unset the click does nothing.
                val function0 = (listener.target as TemplateFragment).onRefresh
                function0?.invoke()
            }

        @JvmStatic
        fun onClick90(listener: TargetClickListener, view: View) {
                (listener.target as AigcWallpaperGuestResultFragment).showExitDialog(false)
            }

        @JvmStatic
        fun onClick91(listener: TargetClickListener, view: View) {
                // Dismisses the guest result fragment's creation dialog when one exists.
                val dialog = (listener.target as AigcWallpaperGuestResultFragment).createDialog
                if (dialog != null) {
                    DialogDismissUtils.dismissIfShowing(dialog)
                }
            }

        // Reports closing the shared background, then clears the wallpaper or the applied background.
        @JvmStatic
        fun onClick92(listener: TargetClickListener, view: View) {
                // The debug log and the close event are sent before any clearing, so they go out
                // even when there is nothing to clear.
                LinkLogger2.logDebug("anchor_shared_bg_viewmodel", "onClear all effect")
                val effect = (listener.target as MultiGuestSharedBgAnchorViewModel).selectedEffect
                val eventMap = HashMap<String?, Any?>()
                AnalyticsReporter2.addCommonParams(eventMap)
                AnalyticsReporter2.addExtraParams(eventMap, null)
                // The event map receives common params, extra params with null, and the selected
                // effect's params in that order, and only then is the event reported.
                AnalyticsReporter2.addEffectParams(effect, eventMap)
                AnalyticsReporter2.reportEvent("livesdk_anchor_shared_background_close", eventMap)
                val multiGuestSharedBgAnchorViewModel = listener.target as MultiGuestSharedBgAnchorViewModel
                val aigcWallpaperAnchorViewModel = multiGuestSharedBgAnchorViewModel.anchorViewModel
                if (aigcWallpaperAnchorViewModel != null) {
                    // With an anchor wallpaper view model, a request goes out with four empty
                    // strings, 4 and true. Where the apply handlers put their AwS553S0100000_26 it
                    // passes null, and one built from this view model follows, then true and 64.
                    // Without that view model, applySelectedSharedBg(null, null, null, true) runs
                    // only when the state's stickerId is non-empty, and getState() must be an
                    // AnchorSharedBg or the cast throws.
                    BaseAigcWallpaperViewModel.launchRequest(
                        aigcWallpaperAnchorViewModel,
                        "",
                        "",
                        "",
                        "",
                        4,
                        true,
                        null,
                        AwS553S0100000_26(multiGuestSharedBgAnchorViewModel, 226), true,
                        64
                    )
                } else if (!TextUtils.isEmpty((multiGuestSharedBgAnchorViewModel.getState() as AnchorSharedBg).stickerId)) {
                    (listener.target as MultiGuestSharedBgAnchorViewModel).applySelectedSharedBg(null, null, null, true)
                }
            }

        @JvmStatic
        fun onClick93(listener: TargetClickListener, view: View) {
                // Switches the pause view to its plain countdown. The background is removed; the
                // title, content, big countdown and change icon are hidden; and the countdown view
                // is made visible, since 0 matches View.VISIBLE.
                val pauseCountDownView = listener.target as PauseCountDownView
                pauseCountDownView.getPauseViewFromXml().setBackground(null)
                ViewHider.hide(pauseCountDownView.getCountDownTitleFromXml())
                ViewHider.hide(pauseCountDownView.getCountDownContentFromXml())
                ViewHider.hide(pauseCountDownView.getCountDownBigFromXml())
                ViewHider.hide(pauseCountDownView.getChangeIconFromXml())
                ViewVisibility4.setVisibility(0, pauseCountDownView.getCountDownViewFromXml())
            }

        @JvmStatic
        fun onClick94(listener: TargetClickListener, view: View) {
                // Reverses onClick93: it restores the drawable background, shows the four detail
                // views and hides the countdown view.
                val pauseCountDownView = listener.target as PauseCountDownView
                pauseCountDownView.getPauseViewFromXml().setBackground(ResourceUtils.getDrawableResource(R.drawable.dyw))
                ViewVisibility4.setVisibility(0, pauseCountDownView.getCountDownTitleFromXml())
                ViewVisibility4.setVisibility(0, pauseCountDownView.getCountDownContentFromXml())
                ViewVisibility4.setVisibility(0, pauseCountDownView.getCountDownBigFromXml())
                ViewVisibility4.setVisibility(0, pauseCountDownView.getChangeIconFromXml())
                ViewHider.hide(pauseCountDownView.getCountDownViewFromXml())
            }

        @JvmStatic
        fun onClick95(listener: TargetClickListener, view: View) {
                val create = LiveEventFactory.createEvent("livesdk_new_message_click")
                create.setAction("click")
                // Each putValue call here passes the value first and the key second, so admin_type
                // becomes anchor and is_floating becomes 1.
                create.setDataChannelLogs((listener.target as FoldScrollController).dataChannel)
                create.putValue("anchor", "admin_type")
                create.putValue("1", "is_floating")
                // tab_name is message or activity depending on isMessageTab, which is read before
                // switchTab runs.
                create.putValue(if ((listener.target as FoldScrollController).isMessageTab) "message" else "activity", "tab_name")
                create.send()
                // The switch to ActivityMode.NORMAL happens only after the event has been sent.
                FoldScrollController.switchTab(listener.target as FoldScrollController, ActivityMode.NORMAL, 6)
            }

        @JvmStatic
        fun onClick96(listener: TargetClickListener, view: View) {
                // Confirms through the anchor holder's callback; if there is no callback, the
                // click does nothing.
                val callBack = (listener.target as AnchorCallbackHolder).callBack
                if (callBack != null) {
                    callBack.onConfirm()
                }
            }

        @JvmStatic
        fun onClick97(listener: TargetClickListener, view: View) {
                // Cancels through the guest holder's callback; if it is null, the click does
                // nothing.
                val callBack = (listener.target as GuestCallbackHolder).callBack
                if (callBack != null) {
                    callBack.onCancel()
                }
            }

        @JvmStatic
        fun onClick98(listener: TargetClickListener, view: View) {
                (listener.target as PreviewLiveGrowthMVPWidget).hide()
                // The widget is hidden first, and then the close event carries its banner type,
                // growth strategy, growth stage and frequency key.
                val previewLiveGrowthMVPWidget = listener.target as PreviewLiveGrowthMVPWidget
                val create = LiveEventFactory.createEvent("livesdk_growth_journey_takepage_banner_close")
                create.setDataChannelLogs(previewLiveGrowthMVPWidget.dataChannel)
                create.putValue("video_live", "live_type")
                create.putValue(previewLiveGrowthMVPWidget.bannerType, "banner_type")
                create.putValue(previewLiveGrowthMVPWidget.growthStrategy, "growth_instance_strategy")
                create.putValue(previewLiveGrowthMVPWidget.growthStage, "growth_stage")
                create.putValue(previewLiveGrowthMVPWidget.bannerFrequencyKey, "banner_frequency_key")
                create.send()
                val previewWidgetVisibilityManager = PreviewWidgetVisibilityManager
                // After the report, LiveGrowthMVPBannerChannel is enabled through
                // PreviewWidgetVisibilityManager, using a KClass created by
                // ReflectionFactoryHolder.
                PreviewWidgetVisibilityManager.enableChannel(ReflectionFactoryHolder.createKClass(LiveGrowthMVPBannerChannel::class.java))
            }

        @JvmStatic
        fun onClick99(listener: TargetClickListener, view: View) {
                // The click is reported before the cast, so the report goes out even when the
                // widget has no data channel.
                PreviewNrVoiceChatGuideWidget.reportClick("click")
                val dataChannel = (listener.target as PreviewNrVoiceChatGuideWidget).dataChannel
                if (dataChannel != null) {
                    // Puts LiveMode.LIVE_VOICE under SwitchLiveModeChannel; this is skipped when
                    // dataChannel is null.
                    dataChannel.put(SwitchLiveModeChannel::class.java, LiveMode.LIVE_VOICE)
                }
            }
    }
}
