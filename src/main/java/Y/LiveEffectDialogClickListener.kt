/*
 * Handles a LiveDialog button click by choosing one of twenty-two handlers by kind. Each handler
 * casts the single captured object to the type its case expects, such as a fragment, panel,
 * widget, callback or continuation. It then reports an analytics event, runs the captured action
 * or resumes a continuation, and dismisses the dialog. Because capture is untyped, the creator
 * must pair each kind with a matching object, or the cast fails at click time. Some handlers
 * dismiss before acting and others after, so a callback may see the dialog either open or closed,
 * depending on kind.
 */
package Y

import X._03KS
import app.ui.BeautyEffectReporter
import app.ui.BeautyPanel
import app.ui.BgmDataChannelHelper
import app.ui.CancellableContinuation3
import app.ui.ConflictResultCancel
import app.ui.ConflictResultConfirm
import app.ui.DataChannelFragmentFinder
import app.ui.DefaultErrorHandler
import app.ui.DialogCallback
import app.ui.DrawGuessLogger
import app.ui.EffectCheckHelper
import app.ui.EffectConstants
import app.ui.KaraokeTracker
import app.ui.LiveEventFactory
import app.ui.LiveUtilsKt
import app.ui.RemoveAllSongsDialogCoroutine
import app.ui.Result2
import com.bytedance.android.live.design.app.LiveDialog
import com.bytedance.android.live.effect.karaoke.view.library.KaraokePageFragment
import com.bytedance.android.live.effect.music.LiveBGMPlaylistFragment
import com.bytedance.android.live.effect.panel.LiveMultiGuestBeautyEffectFragment
import com.bytedance.android.live.effect.soundeffect.SoundEffectFragment
import com.bytedance.android.live.effect.sticker.effecthouse.EffectInfoActionsDialog
import com.bytedance.android.live.liveinteract.gamelink.model.GuestDisconnectByWindowEvent
import com.bytedance.android.live.liveinteract.gamelink.v2.widget.GameLinkV2Widget
import com.bytedance.android.livesdk.interaction.drawguess.ui.DrawGuessToolbarWidget
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

class LiveEffectDialogClickListener(
    @JvmField var capture: Any?,
    @JvmField val kind: Int
) : DialogCallback {

    override fun onClick(dialog: LiveDialog) {
        // A kind outside 0 to 21 matches no branch, so the click does nothing and the dialog stays
        // open.
        when (kind) {
            0 -> onBeautyGoBackClick(this, dialog)
            1 -> onBeautyResetClick(this, dialog)
            2 -> onBeautyGoBackTrackClick(this, dialog)
            3 -> onBeautyResetConfirmClick(this, dialog)
            4 -> onDismissWithDialogCallbackClick(this, dialog)
            5 -> onDialogCallbackClick(this, dialog)
            6 -> onKaraokeCancelClick(this, dialog)
            7 -> onKaraokeQuitClick(this, dialog)
            8 -> onDrawGuessConfirmClick(this, dialog)
            9 -> onDrawGuessCancelClick(this, dialog)
            10 -> onFirstCallbackClick(this, dialog)
            11 -> onSecondCallbackClick(this, dialog)
            12 -> onSoundEffectDismissClick(this, dialog)
            13 -> onThirdCallbackClick(this, dialog)
            14 -> onFourthCallbackClick(this, dialog)
            15 -> onResumeFalseClick(this, dialog)
            16 -> onResumeTrueClick(this, dialog)
            17 -> onEffectHideClick(this, dialog)
            18 -> onEffectShowClick(this, dialog)
            19 -> onRemoveAllConfirmClick(this, dialog)
            20 -> onRemoveAllCancelClick(this, dialog)
            21 -> onDisconnectClick(this, dialog)
        }
    }

    companion object {
        @JvmStatic
        fun onBeautyGoBackClick(holder: LiveEffectDialogClickListener, dialog: LiveDialog) {
            // A null panelTitle is reported as an empty string, and the click type is "go back",
            // with no change to the panel.
            BeautyEffectReporter.reportClick(
                (holder.capture as LiveMultiGuestBeautyEffectFragment).dataChannel,
                (holder.capture as LiveMultiGuestBeautyEffectFragment).panelTitle
                    ?: "",
                "go back"
            )
            dialog.dismiss()
        }

        @JvmStatic
        fun onBeautyResetClick(holder: LiveEffectDialogClickListener, dialog: LiveDialog) {
            val beautyPanel = holder.capture as BeautyPanel
            val dataChannel = beautyPanel.dataChannel
            val tabName = beautyPanel.selectedType ?: ""
            // The same event name serves kinds 1 and 2; only the click_type value tells reset from
            // go back.
            val event = LiveEventFactory.create("livesdk_live_reset_beauty_popup_window_click")
            event.withDataChannel(dataChannel)
            event.addParam(tabName, "tab_name")
            event.addParam("reset", "click_type")
            event.report()
            // The report is sent in every case, but the presenter refresh and reset-button
            // disabling are skipped when the selected tag equals SKIP_RESET_TAG; in that case the
            // click only reports and dismisses.
            if (beautyPanel.selectedTag != EffectConstants.SKIP_RESET_TAG) {
                beautyPanel.beautyPresenter.refresh()
                beautyPanel.resetButton.isEnabled = false
            }
            dialog.dismiss()
        }

        @JvmStatic
        fun onBeautyGoBackTrackClick(holder: LiveEffectDialogClickListener, dialog: LiveDialog) {
            val beautyPanel = holder.capture as BeautyPanel
            val dataChannel = beautyPanel.dataChannel
            val tabName = beautyPanel.selectedType ?: ""
            val event = LiveEventFactory.create("livesdk_live_reset_beauty_popup_window_click")
            event.withDataChannel(dataChannel)
            event.addParam(tabName, "tab_name")
            event.addParam("go back", "click_type")
            event.report()
            dialog.dismiss()
        }

        @JvmStatic
        fun onBeautyResetConfirmClick(holder: LiveEffectDialogClickListener, dialog: LiveDialog) {
            // Reports "reset" first, then refreshes the panel effects and turns the guest switcher
            // off.
            BeautyEffectReporter.reportClick(
                (holder.capture as LiveMultiGuestBeautyEffectFragment).dataChannel,
                (holder.capture as LiveMultiGuestBeautyEffectFragment).panelTitle
                    ?: "",
                "reset"
            )
            (holder.capture as LiveMultiGuestBeautyEffectFragment).beautyEffectPanel.refreshEffects()
            val guestEffectSwitcher = (holder.capture as LiveMultiGuestBeautyEffectFragment).guestEffectSwitcher
            // guestEffectSwitcher must be set; a null throws here, before reportedOnce is set and
            // before the dialog is dismissed.
            guestEffectSwitcher!!.setState(false)
            BeautyEffectReporter.reportedOnce = true
            dialog.dismiss()
        }

        @JvmStatic
        fun onDismissWithDialogCallbackClick(holder: LiveEffectDialogClickListener, dialog: LiveDialog) {
            // The dialog is closed before the callback receives it, unlike kind 5 below.
            dialog.dismiss()
            val inlineData = holder.capture as Function1<*, *>
            @Suppress("UNCHECKED_CAST")
            (inlineData as Function1<LiveDialog, Unit>).invoke(dialog)
        }

        @JvmStatic
        fun onDialogCallbackClick(holder: LiveEffectDialogClickListener, dialog: LiveDialog) {
            // The callback runs while the dialog is still showing; if it throws, the dismiss below
            // is skipped.
            val inlineData = holder.capture as Function1<*, *>
            @Suppress("UNCHECKED_CAST")
            (inlineData as Function1<LiveDialog, Unit>).invoke(dialog)
            dialog.dismiss()
        }

        @JvmStatic
        fun onKaraokeCancelClick(holder: LiveEffectDialogClickListener, dialog: LiveDialog) {
            // Dismisses first, then reports "cancel" with an empty third argument.
            dialog.dismiss()
            KaraokeTracker.reportAction(
                (holder.capture as KaraokePageFragment).dataChannel,
                "cancel",
                ""
            )
        }

        @JvmStatic
        fun onKaraokeQuitClick(holder: LiveEffectDialogClickListener, dialog: LiveDialog) {
            // A null viewModel skips the quit action, but "quit" is still reported.
            dialog.dismiss()
            (holder.capture as KaraokePageFragment).viewModel?.sendAction(DefaultErrorHandler)
            KaraokeTracker.reportAction(
                (holder.capture as KaraokePageFragment).dataChannel,
                "quit",
                ""
            )
        }

        /**
         * Exit runs on the widget before the dialog is dismissed.
         */
        @JvmStatic
        fun onDrawGuessConfirmClick(holder: LiveEffectDialogClickListener, dialog: LiveDialog) {
            (holder.capture as DrawGuessToolbarWidget).onExitClick()
            dialog.dismiss()
        }

        @JvmStatic
        fun onDrawGuessCancelClick(holder: LiveEffectDialogClickListener, dialog: LiveDialog) {
            // Only logs the cancel; the draw-guess state is left untouched.
            DrawGuessLogger.logClick(
                (holder.capture as DrawGuessToolbarWidget).dataChannel,
                "cancel"
            )
            dialog.dismiss()
        }

        /**
         * Kinds 10 and 11 differ only in the cast and both invoke before dismissing, while kinds
         * 13 and 14 dismiss first.
         */
        @JvmStatic
        fun onFirstCallbackClick(holder: LiveEffectDialogClickListener, dialog: LiveDialog) {
            (holder.capture as Function0<*>).invoke()
            // Any value returned by the Function0 is discarded.
            dialog.dismiss()
        }

        @JvmStatic
        fun onSecondCallbackClick(holder: LiveEffectDialogClickListener, dialog: LiveDialog) {
            @Suppress("UNCHECKED_CAST")
            (holder.capture as Function0<Unit>).invoke()
            dialog.dismiss()
        }

        @JvmStatic
        fun onSoundEffectDismissClick(holder: LiveEffectDialogClickListener, dialog: LiveDialog) {
            // Closes the confirmation and then the SoundEffectFragment behind it.
            dialog.dismiss()
            (holder.capture as SoundEffectFragment).dismiss()
        }

        @JvmStatic
        fun onThirdCallbackClick(holder: LiveEffectDialogClickListener, dialog: LiveDialog) {
            dialog.dismiss()
            @Suppress("UNCHECKED_CAST")
            (holder.capture as Function0<Unit>).invoke()
        }

        @JvmStatic
        fun onFourthCallbackClick(holder: LiveEffectDialogClickListener, dialog: LiveDialog) {
            dialog.dismiss()
            @Suppress("UNCHECKED_CAST")
            (holder.capture as Function0<Unit>).invoke()
        }

        @JvmStatic
        fun onResumeFalseClick(holder: LiveEffectDialogClickListener, dialog: LiveDialog) {
            dialog.dismiss()
            // The captured object must be both a CancellableContinuation3 and an _03KS. Once it is
            // no longer active, the click only dismisses and the waiting code is not resumed from
            // here.
            if ((holder.capture as CancellableContinuation3).isActive) {
                @Suppress("UNCHECKED_CAST")
                val inlineData = holder.capture as _03KS<Any?>
                val result = ConflictResultCancel
                Result2.constructor_impl(result)
                // The awaiting side receives ConflictResultCancel as the outcome of the conflict
                // prompt.
                inlineData.resumeWith(result)
            }
        }

        @JvmStatic
        fun onResumeTrueClick(holder: LiveEffectDialogClickListener, dialog: LiveDialog) {
            dialog.dismiss()
            if ((holder.capture as CancellableContinuation3).isActive) {
                @Suppress("UNCHECKED_CAST")
                val inlineData = holder.capture as _03KS<Any?>
                val result = ConflictResultConfirm
                Result2.constructor_impl(result)
                // Same path as kind 15, but the awaiting side receives ConflictResultConfirm.
                inlineData.resumeWith(result)
            }
        }

        /**
         * Tracks the removal as not confirmed and closes only the confirmation; the
         * EffectInfoActionsDialog stays open.
         */
        @JvmStatic
        fun onEffectHideClick(holder: LiveEffectDialogClickListener, dialog: LiveDialog) {
            (holder.capture as EffectInfoActionsDialog).trackRemoveConfirm(false)
            dialog.dismiss()
        }

        /**
         * Tracks the removal as confirmed, checks the captured effect, then closes both the
         * EffectInfoActionsDialog and this confirmation.
         */
        @JvmStatic
        fun onEffectShowClick(holder: LiveEffectDialogClickListener, dialog: LiveDialog) {
            (holder.capture as EffectInfoActionsDialog).trackRemoveConfirm(true)
            EffectCheckHelper.check((holder.capture as EffectInfoActionsDialog).effect)
            EffectCheckHelper.check(
                (holder.capture as EffectInfoActionsDialog).effect
            )
            (holder.capture as EffectInfoActionsDialog).dismiss()
            dialog.dismiss()
        }

        @JvmStatic
        fun onRemoveAllConfirmClick(holder: LiveEffectDialogClickListener, dialog: LiveDialog) {
            // The dialog closes and "remove_all_confirm" is reported before the removal is
            // started.
            dialog.dismiss()
            BgmDataChannelHelper.report(
                DataChannelFragmentFinder.getDataChannel(holder.capture as LiveBGMPlaylistFragment),
                "remove_all_confirm",
                null
            )
            val bGMPlaylistFragment = holder.capture as LiveBGMPlaylistFragment
            // The removal itself is handed to RemoveAllSongsDialogCoroutine, built with the same
            // fragment, through launchInLifecycle.
            LiveUtilsKt.launchInLifecycle(
                bGMPlaylistFragment,
                null,
                RemoveAllSongsDialogCoroutine(bGMPlaylistFragment, null),
                3
            )
        }

        @JvmStatic
        fun onRemoveAllCancelClick(holder: LiveEffectDialogClickListener, dialog: LiveDialog) {
            dialog.dismiss()
            // Cancel only reports "remove_all_cancel"; the playlist is not changed.
            BgmDataChannelHelper.report(
                DataChannelFragmentFinder.getDataChannel(holder.capture as LiveBGMPlaylistFragment),
                "remove_all_cancel",
                null
            )
        }

        @JvmStatic
        fun onDisconnectClick(holder: LiveEffectDialogClickListener, dialog: LiveDialog) {
            // When the widget has no data channel, no disconnect event is posted, but the dialog
            // is still dismissed.
            val dataChannel = (holder.capture as GameLinkV2Widget).dataChannel
            dataChannel?.postEvent(GuestDisconnectByWindowEvent::class.java, Pair("others", 10002))
            dialog.dismiss()
        }
    }
}
