/*
 * Routes view clicks to static handlers that each cast the listener's shared target field to the
 * type they expect and run one action on it. The actions include opening a volume sheet, toggling
 * mute on end-of-stream views, dismissing tips and dialogs, logging edits to favorite gifts, and
 * routing a replay video to a clip screen. target is the only state the handlers share. It has to
 * hold an object of the handler's expected type before that handler runs, or the cast throws
 * ClassCastException. Several handlers send an analytics report before or after they act.
 */
package Y

import android.view.View
import androidx.fragment.app.DialogFragment
import app.ui.AlertDialogBuilder
import app.ui.AnchorWidgetState
import app.ui.DefaultTipController
import app.ui.EndIncentiveSettlementView
import app.ui.EventBus10
import app.ui.FavoriteItemViewHolder
import app.ui.FinishEncourageUtils
import app.ui.FinishEncourageView
import app.ui.FragmentUtils2
import app.ui.GiftFeaturedAreaLogger
import app.ui.GuestShowViewHolder
import app.ui.HostActivity
import app.ui.InputPanelType
import app.ui.LazyApi
import app.ui.LiveLogEventFactory
import app.ui.Logger26
import app.ui.MultiDismissListener4
import app.ui.MultiGuestShowViewHolder
import app.ui.MusicSettingTracker
import app.ui.OptionDialog
import app.ui.PasswordAnalytics
import app.ui.QueueTipController
import app.ui.ServiceLocator26
import app.ui.SheetBuilder
import app.ui.SheetHelper
import app.ui.SpriteCacheUtil
import app.ui.SuccessSheetState
import app.ui.ActionSource7
import app.ui.ErrorReporter18
import app.ui.ViewUtils5
import com.bytedance.android.live.settings.LiveHostReplayEnableUseSprites
import com.bytedance.android.livesdk.LiveDialogFragment
import com.bytedance.android.livesdk.event.UserProfileEvent
import com.bytedance.android.livesdk.gift.base.business.dialog.v2.favorite.GiftFavoritePanelAssem
import com.bytedance.android.livesdk.impl.revenue.starcomment.extendscreen.StarCommentExtendWidget
import com.bytedance.android.livesdk.limitation.dialog.GiftLimitDialog
import com.bytedance.android.livesdk.pgcsubspaceeditor.PGCSubEmojiInputDialogFragment
import com.bytedance.android.livesdk.rethink.LiveRethinkBottomDialog
import com.bytedance.android.livesdkapi.host.user.IHostPad
import com.bytedance.router.SmartRouter
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.LiveReplayVideoPlayerDialogFragment
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.music.HighlightChangeVolumeDialogFragment
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.music.HighlightChooseMusicDialogFragment
import com.ss.android.ugc.aweme.setting.ui.cell.SettingUnLoginCell
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.utils.OpenDialogBoxUtil
import com.ss.android.ugc.tiktok.lite.R

// Click listener whose static handlers each run one click action on the target object.
open class ACListenerS144S0100000_26 : View.OnClickListener {

  /**
   * Typed Any and cast separately in each handler. No handler checks the type first, so a
   * mismatched target fails at the cast.
   */
  @JvmField
  var target: Any? = null

  companion object {
        @JvmStatic
        fun `onClick$166`(it: ACListenerS144S0100000_26, v: View) {
        // Cast once here and reused for the sheet setup. The later casts of it.target read the
        // same field.
        val `this` = it.target as HighlightChooseMusicDialogFragment
        val fm = `this`.hostFragmentManager
        val itemParams = `this`.reportParams
        // This listener is never used directly. It is only passed into the dismiss listener built
        // below.
        val callback = MultiDismissListener4(`this`, 8)
        // The volume fragment gets the same report params that the final tracking call sends, so
        // both use one set.
        val fragment = HighlightChangeVolumeDialogFragment(itemParams)
        // Every sheet option and the container style are set on the builder before show is called.
        val builder = SheetBuilder(false, 0)
        builder.sheet.contentFragment = fragment
        builder.setMode(4)
        val sheet = builder.sheet
        // No dim behind the sheet, and the collapsed state is not skipped. Dragging is allowed,
        // and a tap outside cancels the sheet.
        sheet.showDim = false
        sheet.skipCollapsed = false
        sheet.gestureEnabled = true
        sheet.cancelOnTouchOutside = true
        SheetBuilder.setContainerStyle(builder, R.style.x2)
        // The dismiss listener wraps the callback above and is attached to the sheet before it is
        // shown.
        val dismissCallback = MultiDismissListener4(callback, 29)
        val shownSheet = builder.sheet
        shownSheet.dismissCallback = dismissCallback
        // The fixed tag lets the host fragment manager find the shown volume sheet by name.
        shownSheet.show(fm, "HighlightChangeVolumeDialogFragment")
        TuxSheet._pnsPageId
        // Runs after show, so the music fragment's dismiss handling is set once the volume sheet
        // is already on screen.
        SheetHelper.setFragmentDismissCallback(it.target as HighlightChooseMusicDialogFragment,
            SuccessSheetState)
        // Reports the volume action with the fragment's report params and leaves the two middle
        // arguments null.
        MusicSettingTracker.reportMusicSetting("volume",null,null,
            (it.target as HighlightChooseMusicDialogFragment).reportParams)
    }
        @JvmStatic
        fun `onClick$167`(it: ACListenerS144S0100000_26, v: View) {
        (it.target as SettingUnLoginCell).item
    }
        /**
         * Forwards the click to the optional external listener first, then notifies the LazyApi
         * itself. A null listener skips only the forward.
         */
        @JvmStatic
        fun `onClick$168`(it: ACListenerS144S0100000_26, v: View) {
        (it.target as LazyApi).clickListener?.onClick(v)
        (it.target as LazyApi).notifyClick()
    }
        /**
         * Dismisses before calling the primary-button callback. A null button listener leaves just
         * the dismissal.
         */
        @JvmStatic
        fun `onClick$169`(it: ACListenerS144S0100000_26, v: View) {
        (it.target as OpenDialogBoxUtil).dismiss()
        (it.target as OpenDialogBoxUtil).buttonListener?.onPrimaryButtonClick()
    }
        @JvmStatic
        fun `onClick$17`(it: ACListenerS144S0100000_26, v: View) {
        (it.target as GuestShowViewHolder).onAction.invoke()
    }
        @JvmStatic
        fun `onClick$170`(it: ACListenerS144S0100000_26, view: View) {
        val fragment = it.target as PGCSubEmojiInputDialogFragment
        // The panel is marked closed and the keyboard hidden before any check, so both happen even
        // when the dialog stays open.
        fragment.panelState = InputPanelType.Close
        fragment.hideKeyboard()
        // Without an input view the handler stops here and the dialog stays shown.
        if (fragment.inputView == null) return
        try {
            // If the pad lookup or isPad throws, the outer catch logs the error and nothing is
            // dismissed.
            val iHostPad = ServiceLocator26
                    .get(IHostPad::class.java)
            val padStyle: Boolean = iHostPad.isPad()
            // Dismisses when a dismiss was pending or the device is a pad, and clears
            // pendingDismiss first. Example: pending true on a phone clears the flag and
            // dismisses. Pending false on a phone leaves the dialog open.
            if (fragment.pendingDismiss || padStyle) {
                fragment.pendingDismiss = false
                try {
                    // dismissAllowingStateLoss avoids the exception a plain dismiss throws after
                    // state is saved. Any other failure is reported under the fixed tag.
                    fragment.dismissAllowingStateLoss()
                } catch (throwable: Exception) {
                    ErrorReporter18.report("LiveEmojiInputDialogFragment", throwable)
                }
            }
        } catch (throwable: Exception) {
            ViewUtils5.logException(throwable)
            Logger26.error("error", throwable.toString())
        }
    }
        @JvmStatic
        fun `onClick$171`(it: ACListenerS144S0100000_26, v: View) {
        // Toggles on isMuted. When muted, it reports unmute, clears the flag, starts the player
        // and turns speaker mode off. Otherwise it reports mute, pauses the player and turns
        // speaker mode on.
        if ((it.target as EndIncentiveSettlementView).isMuted) {
            FinishEncourageUtils.reportToggle("unmute",
                (it.target as EndIncentiveSettlementView).trackParams)
            try {
                (it.target as EndIncentiveSettlementView).isMuted = false
                val player = (it.target as EndIncentiveSettlementView).mediaPlayer
                // A null player skips the start, but the view is still unmuted.
                player?.start()
            } catch (throwable: Exception) {
                ViewUtils5.logException(throwable)
            }
            (it.target as EndIncentiveSettlementView)
                .setSpeakerModeEnable(false)
        } else {
            FinishEncourageUtils.reportToggle("mute",
                (it.target as EndIncentiveSettlementView).trackParams)
            (it.target as EndIncentiveSettlementView).pausePlayer()
            (it.target as EndIncentiveSettlementView)
                .setSpeakerModeEnable(true)
        }
    }
        @JvmStatic
        fun `onClick$172`(it: ACListenerS144S0100000_26, v: View) {
        // Reports the quit click with the track params, then dismisses the page with true.
        FinishEncourageUtils.reportClick((it.target as FinishEncourageView).trackParams, "quit")
        (it.target as FinishEncourageView).dismissPage(true)
    }
        @JvmStatic
        fun `onClick$173`(it: ACListenerS144S0100000_26, v: View) {
        // Calls onShow on every page in order. An empty pages collection does nothing.
        val pagesIterator = (it.target as FinishEncourageView).pages.iterator()
        while (pagesIterator.hasNext()) {
            pagesIterator.next().onShow()
        }
    }
        @JvmStatic
        fun `onClick$174`(it: ACListenerS144S0100000_26, v: View) {
        // Same toggle as the settlement view above, but reportClick takes the params first and the
        // action second.
        if ((it.target as FinishEncourageView).isMuted) {
            FinishEncourageUtils.reportClick((it.target as FinishEncourageView).trackParams,
                "unmute")
            try {
                (it.target as FinishEncourageView).isMuted = false
                val player = (it.target as FinishEncourageView).mediaPlayer
                player?.start()
            } catch (throwable: Exception) {
                ViewUtils5.logException(throwable)
            }
            (it.target as FinishEncourageView).setSpeakerModeEnable(false)
        } else {
            FinishEncourageUtils.reportClick((it.target as FinishEncourageView).trackParams,
                "mute")
            (it.target as FinishEncourageView).pausePlayer()
            (it.target as FinishEncourageView).setSpeakerModeEnable(true)
        }
    }
        /**
         * Dismisses without calling onOptionClick, so no option index is delivered.
         */
        @JvmStatic
        fun `onClick$175`(it: ACListenerS144S0100000_26, v: View) {
        (it.target as OptionDialog).dismissDialog()
        val dialog = it.target as OptionDialog
        dialog.onOptionClick.invoke(dialog.item, 0)
    }
        @JvmStatic
        fun `onClick$176`(it: ACListenerS144S0100000_26, v: View) {
        (it.target as OptionDialog).dismissDialog()
        val dialog = it.target as OptionDialog
        dialog.onOptionClick.invoke(dialog.item, 1)
    }
        @JvmStatic
        fun `onClick$177`(it: ACListenerS144S0100000_26, v: View) {
        (it.target as OptionDialog).dismissDialog()
        val dialog = it.target as OptionDialog
        dialog.onOptionClick.invoke(dialog.item, 2)
    }
        @JvmStatic
        fun `onClick$178`(it: ACListenerS144S0100000_26, v: View) {
        (it.target as OptionDialog).dismissDialog()
    }
        @JvmStatic
        fun `onClick$179`(it: ACListenerS144S0100000_26, v: View) {
        // Dismisses the tip with USER_CLICK as the source. The handler for 180 does exactly the
        // same.
        DefaultTipController.dismissTip(it.target as DefaultTipController,
            ActionSource7.USER_CLICK)
    }
        @JvmStatic
        fun `onClick$18`(it: ACListenerS144S0100000_26, v: View) {
        val eventBus = EventBus10.getInstance()
        val target = it.target as MultiGuestShowViewHolder
        // user is null when either userData or its user is null. In that case no event is built
        // and null is what reaches post.
        val user = target.userData?.user
        val event: UserProfileEvent?
        if (user != null) {
            // The event is keyed by the user id and marks the click as coming from the guest
            // connection list, with co-host off and link-in-room on.
            event = UserProfileEvent(user.userId)
            event.coHostEnable = false
            event.linkInRoomEnable = true
            event.mSource = "guest_connection"
            event.mClickUserPosition = "connection_list"
            event.clickModule = "live_show_guest"
            // Reads the user again through target. setEnigmaOutside is called only when enigmaInfo
            // exists.
            val enigmaInfo = target.userData?.user?.enigmaInfo
            if (enigmaInfo != null)
                event.setEnigmaOutside(enigmaInfo.isEnigmaMaskOn)
        } else {
            event = null
        }
        eventBus.post(event)
    }
        @JvmStatic
        fun `onClick$180`(it: ACListenerS144S0100000_26, v: View) {
        DefaultTipController.dismissTip(it.target as DefaultTipController,
            ActionSource7.USER_CLICK)
    }
        @JvmStatic
        fun `onClick$181`(it: ACListenerS144S0100000_26, v: View) {
        (it.target as QueueTipController).hideTip(
                ActionSource7.USER_CLICK, true)
    }
        @JvmStatic
        fun `onClick$182`(it: ACListenerS144S0100000_26, v: View) {
        (it.target as QueueTipController).hideTip(
                ActionSource7.USER_CLICK, true)
    }
        @JvmStatic
        fun `onClick$183`(it: ACListenerS144S0100000_26, v: View) {
        (it.target as GiftFavoritePanelAssem).panelViewModel().exitEditMode()
        // Finds the fragment hosting the panel. Only a LiveDialogFragment is dismissed; any other
        // fragment, or none, leaves the panel shown.
        val dialogFragment = FragmentUtils2.findFragment((it.target as GiftFavoritePanelAssem))
        if (dialogFragment is LiveDialogFragment) {
            // The is-check above guarantees a non-null fragment here, so the safe call always
            // dismisses.
            val liveDialogFragment = dialogFragment as DialogFragment?
            liveDialogFragment?.dismiss()
        }
    }
        @JvmStatic
        fun `onClick$184`(it: ACListenerS144S0100000_26, v: View) {
        (it.target as GiftFavoritePanelAssem).panelViewModel().exitEditMode()
        // Edit mode is exited before the play type and items are read, so the log reflects the
        // state after exitEditMode.
        val roomPlayType = (it.target as GiftFavoritePanelAssem)
            .dataViewModel()
            .roomPlayType
        val gifts = (it.target as GiftFavoritePanelAssem).panelViewModel()
            .state.items
        // Collects the gift ids and skips null ones. Zero ids are kept here and filtered out when
        // logged.
        val ids: MutableList<Long> = ArrayList()
        val iterator = gifts.iterator()
        while (iterator.hasNext()) {
            val giftId = iterator.next().giftId
            if (giftId != null) {
                ids.add(giftId)
            }
        }
        val logBuilder = LiveLogEventFactory.createEvent("edit_featured_area_cancel_button_click")
        logBuilder.setChannelGlobals()
        GiftFeaturedAreaLogger.addCommonParams(logBuilder)
        // putValue takes the value first and the key second. Here the room play type is logged as
        // button_type.
        logBuilder.putValue(roomPlayType, "button_type")
        // Both the id set and the count leave out 0. Example: ids [5, 0, 7] give the set [5, 7]
        // and the count 2.
        logBuilder.putValue(ids.filter { id -> id != 0L }, "featured_gift_id_set")
        logBuilder.putValue(ids.count { id -> id != 0L }, "featured_gift_cnt")
        logBuilder.send()
        // Same dismissal as the close handler above, done only after the cancel event is sent.
        val dialogFragment = FragmentUtils2.findFragment((it.target as GiftFavoritePanelAssem))
        if (dialogFragment is LiveDialogFragment) {
            val liveDialogFragment = dialogFragment as DialogFragment?
            liveDialogFragment?.dismiss()
        }
    }
        @JvmStatic
        fun `onClick$185`(it: ACListenerS144S0100000_26, v: View) {
        (it.target as AnchorWidgetState).dismiss()
        (it.target as AnchorWidgetState).reportLogs("popup",
                "click_close")
    }
        @JvmStatic
        fun `onClick$186`(it: ACListenerS144S0100000_26, view: View) {
        // Any exception from removing the item or hiding the arrow is logged as a warning and
        // swallowed.
        try {
            val viewHolder = it.target as FavoriteItemViewHolder
            // Passes the holder's absolute adapter position. For an unbound holder this is
            // RecyclerView.NO_POSITION (-1), passed on unchanged.
            viewHolder.actions.onRemove(viewHolder.absoluteAdapterPosition)
            // Without an arrow view the handler stops after the removal.
            val arrowView = (it.target as FavoriteItemViewHolder).arrowView ?: return
            ViewUtils5.hideView(arrowView, null)
        } catch (throwable: Exception) {
            Logger26.warn("GiftFavoriteViewHolder", throwable.toString())
        }
    }
        @JvmStatic
        fun `onClick$187`(it: ACListenerS144S0100000_26, view: View) {
        try {
            val holder = it.target as FavoriteItemViewHolder
            holder.actions.onSelect(holder.absoluteAdapterPosition)
            // After the selection is reported, the holder's current item is bound with a null
            // first argument.
            ViewUtils5.bindItem(null, (it.target as FavoriteItemViewHolder).currentItem)
        } catch (throwable: Exception) {
            Logger26.warn("GiftFavoriteViewHolder", throwable.toString())
        }
    }
        @JvmStatic
        fun `onClick$188`(it: ACListenerS144S0100000_26, v: View) {
        // Reports the confirm choice before finishing the activity.
        PasswordAnalytics.reportConfirm("ok")
        (it.target as HostActivity).finish()
    }
        @JvmStatic
        fun `onClick$189`(it: ACListenerS144S0100000_26, v: View) {
        // Hides the empty view when one exists.
        val emptyView = (it.target as StarCommentExtendWidget).emptyView
        if (emptyView != null)
            ViewUtils5.setVisibility(View.GONE, emptyView)
        // Scrolls only when both the recycler view and its adapter exist, to the last index.
        // Example: 10 items scroll to position 9.
        if ((it.target as StarCommentExtendWidget).recyclerView != null && (it.target as StarCommentExtendWidget).recyclerView
                ?.adapter != null)
            (it.target as StarCommentExtendWidget).recyclerView
                ?.smoothScrollToPosition((it.target as StarCommentExtendWidget).recyclerView
                    ?.adapter!!.getItemCount() - 1)
    }
        @JvmStatic
        fun `onClick$19`(it: ACListenerS144S0100000_26, v: View) {
        // Passes only the user id. Nothing is called when the user or the action listener is null.
        val holder = it.target as MultiGuestShowViewHolder
        val user = holder.userData?.user
        if (user != null) {
            val userId = user.userId
            holder.actionListener?.onUserClick(userId)
        }
    }
        @JvmStatic
        fun `onClick$190`(it: ACListenerS144S0100000_26, v: View) {
        (it.target as GiftLimitDialog).dismissAllowingStateLoss()
    }
        @JvmStatic
        fun `onClick$191`(it: ACListenerS144S0100000_26, v: View) {
        (it.target as GiftLimitDialog).dismissAllowingStateLoss()
    }
        @JvmStatic
        fun `onClick$192`(it: ACListenerS144S0100000_26, v: View) {
        // While the back button's alpha is under 0.99, the click only toggles the player container
        // and returns. Example: alpha 0.5 toggles and returns; alpha 1.0 goes on to the dialog.
        if ((it.target as LiveReplayVideoPlayerDialogFragment)
                .getBackButton().alpha < 0.99) {
            (it.target as LiveReplayVideoPlayerDialogFragment)
                .playerContainer?.toggle()
            return
        }
        val `this` = it.target as LiveReplayVideoPlayerDialogFragment
        // Builds the confirmation dialog from the fragment's context. Both buttons get listeners
        // bound to this fragment.
        val builder = AlertDialogBuilder(`this`
            .context)
        builder.setTitle(R.string.pew)
        builder.setMessage(R.string.oiv)
        builder.setPositiveButton(R.string.pet,
            AcS487S0100000_26(`this`, 39))
        builder.setNegativeButton(R.string.peu,
            AcS487S0100000_26(`this`, 40))
        // Both cancel flags are turned off, so neither a cancel nor an outside touch is allowed to
        // close the dialog.
        builder.cancelable = false
        builder.canceledOnTouchOutside = false
        ViewUtils5.showDialog(builder.build())
        // The delete click is reported as soon as the dialog is shown, before any button is
        // chosen.
        `this`.reportReplayClick("livesdk_live_replay_click",
            "delete")
    }
        @JvmStatic
        fun `onClick$193`(it: ACListenerS144S0100000_26, v: View) {
        // Same alpha gate as the delete handler: while the controls are faded, the click only
        // toggles the player.
        if ((it.target as LiveReplayVideoPlayerDialogFragment)
                .getBackButton().alpha < 0.99) {
            (it.target as LiveReplayVideoPlayerDialogFragment)
                .playerContainer?.toggle()
            return
        }
        val `this` = it.target as LiveReplayVideoPlayerDialogFragment
        val clipEnabled = `this`.clipEnabled
        // When clipEnabled is null or true, the handler only reports a click with 1 and other; the
        // clip screen is not opened.
        if (clipEnabled == null)
            `this`.reportClipIconClick("click", "1", "other")
        else if (clipEnabled as Boolean)
            (it.target as LiveReplayVideoPlayerDialogFragment)
                .reportClipIconClick("click", "1", "other")
        else if (`this`.videoLengthMs < `this`.clipLengthThreshold * 1000) {
            // Clip disabled and the video shorter than the threshold, which is in seconds and
            // scaled to ms. Example: a threshold of 5 gives 5000 ms, so a 3000 ms video shows the
            // toast and reports short.
            `this`.showToast(R.string.phy)
            (it.target as LiveReplayVideoPlayerDialogFragment)
                .reportClipIconClick("click", "1", "short")
        } else {
            // Any other video reports 0 and a clip click, then builds the route to the clip
            // activity.
            `this`.reportClipIconClick("click", "0", null)
            (it.target as LiveReplayVideoPlayerDialogFragment)
                .reportReplayClick("livesdk_live_replay_click",
                    "clip")
            val openSytRequest = SmartRouter.buildRoute((it.target as LiveReplayVideoPlayerDialogFragment),
                "//live/ReplayVideoClipActivity")
            openSytRequest.withParam("videoUrl", (it.target as LiveReplayVideoPlayerDialogFragment)
                        .videoUrl)
            // Uses videoLengthMs when it is nonzero and otherwise videoDuration times 1000.
            // Example: a duration of 12 gives 12000.
            openSytRequest.withParam("videoLengthMS",
                if ((it.target as LiveReplayVideoPlayerDialogFragment)
                        .videoLengthMs !=
                        0L) (it.target as LiveReplayVideoPlayerDialogFragment)
                    .videoLengthMs
                else ((it.target as LiveReplayVideoPlayerDialogFragment).videoDuration * 1000).toLong())
            openSytRequest.withParam("videoId", (it.target as LiveReplayVideoPlayerDialogFragment)
                        .roomId)
            openSytRequest.withParam("fileId", (it.target as LiveReplayVideoPlayerDialogFragment)
                        .fileId)
            val touchController = (it.target as LiveReplayVideoPlayerDialogFragment).touchController
            // null when there is no touch controller, 0 when the controller has no player, and
            // otherwise the player's current position.
            val initialTime: Long? =
                if (touchController != null) touchController.player?.currentPosition ?: 0L else null
            openSytRequest.withParam("initialTimeMS", initialTime)
            openSytRequest.withParam("lastPage", "video_page")
            openSytRequest.withParam("enterFromPage", (it.target as LiveReplayVideoPlayerDialogFragment)
                        .enterFromPage)
            openSytRequest.withParam("enterFrom", "video_page")
            openSytRequest.withParam("videoWidth", (it.target as LiveReplayVideoPlayerDialogFragment)
                        .videoWidth)
            openSytRequest.withParam("videoHeight", (it.target as LiveReplayVideoPlayerDialogFragment)
                        .videoHeight)
            val replayFragment = it.target as LiveReplayVideoPlayerDialogFragment
            // Sprites are attached only when the setting is on and resolution returns a list,
            // which is copied into an ArrayList.
            if (LiveHostReplayEnableUseSprites.getValue()) {
                val spritePaths = SpriteCacheUtil.resolveSprites(replayFragment
                    .roomReplay?.spriteList)
                if (spritePaths != null)
                    openSytRequest.withParam("spriteImage", ArrayList(spritePaths))
            }
            openSytRequest.withParam("click_position", "view_all/clip_cover")
            openSytRequest.withParam("user_type", (it.target as LiveReplayVideoPlayerDialogFragment)
                        .userType.toString())
            openSytRequest.withParam("anchor_id", (it.target as LiveReplayVideoPlayerDialogFragment)
                        .anchorIdValue)
            // Opens the route only after every parameter is attached.
            openSytRequest.open()
        }
    }
        @JvmStatic
        fun `onClick$194`(it: ACListenerS144S0100000_26, v: View) {
        // Same alpha gate. Only fully shown controls let the click go back.
        if ((it.target as LiveReplayVideoPlayerDialogFragment)
                .getBackButton().alpha < 0.99) {
            (it.target as LiveReplayVideoPlayerDialogFragment)
                .playerContainer?.toggle()
            return
        }
        (it.target as LiveReplayVideoPlayerDialogFragment)
            .onBackPressed()
    }
        @JvmStatic
        fun `onClick$195`(it: ACListenerS144S0100000_26, v: View) {
        (it.target as LiveRethinkBottomDialog).confirmCallback
            .invoke(it.target as LiveRethinkBottomDialog)
    }
        @JvmStatic
        fun `onClick$196`(it: ACListenerS144S0100000_26, v: View) {
        (it.target as LiveRethinkBottomDialog).cancelCallback
            .invoke(it.target as LiveRethinkBottomDialog)
    }
  }
}
