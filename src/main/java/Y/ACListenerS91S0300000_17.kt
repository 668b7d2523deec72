/*
 * Handles clicks for many unrelated live-room controls in one listener: the constructor's branchId
 * picks which of ten behaviours onClick runs, and target, owner and payload hold whatever objects
 * that branch casts them to. The branches cover icon slot taps, settings items that then close the
 * toolbar popup, quick comment emotes, replaying a tap under a dismissed popup, gift poll choices
 * and guide bubble taps. Each branch reads only its own three slots. No state is shared between
 * branches or between clicks.
 */
package Y

import android.content.Context
import android.os.SystemClock
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View

import androidx.fragment.app.FragmentManager

import app.ui.BaseIconSpec
import app.ui.ClickDelegate
import app.ui.CommentContext
import app.ui.FeatureFlags124
import app.ui.FragmentIconSlotPresenter
import app.ui.FragmentManagerState2
import app.ui.GiftConstants
import app.ui.GiftPollTracker
import app.ui.GuideBubbleActionListener
import app.ui.GuideBubbleReporter
import app.ui.GuideType4
import app.ui.IconSizeSpec
import app.ui.LeadsGenPresenter
import app.ui.LiveGiftIconView
import app.ui.LiveRecordRedDotPresenter
import app.ui.AnimationHandle
import app.ui.PopupWindowHolder2
import app.ui.ServiceLocator22
import app.ui.ServiceLocator26
import app.ui.SettingsItemViews
import app.ui.SlotTracker
import app.ui.ValueBox

import com.bytedance.android.live.ICommentService
import com.bytedance.android.live.actionhandler.IActionHandlerService
import com.bytedance.android.live.base.model.emoji.EmoteModel
import com.bytedance.android.live.gift.IGiftService
import com.bytedance.android.live.slot.BottomLeftSlotWidget
import com.bytedance.android.live.slot.IIconSlot
import com.bytedance.android.live.toolbar.DismissToolbarPopEvent
import com.bytedance.android.livesdk.chatroom.event.ISendCommentEvent
import com.bytedance.android.livesdk.chatroom.viewmodule.QuickCommentWidget
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.interaction.poll.selectpoll.widget.GiftSelectPollWidget
import com.bytedance.android.livesdk.interaction.poll.ui.GiftPollWarnDialog
import com.bytedance.android.livesdk.model.Gift
import com.bytedance.android.livesdk.model.message.PollOptionInfo
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.host.IHostAction
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.widgets.LayeredElementContext
import com.bytedance.mt.protector.impl.UriProtector

import kotlin.jvm.internal.AwS263S0300000_17

/**
 * The three untyped slots must hold exactly the types the chosen branch casts to; a mismatch
 * throws ClassCastException only when the view is clicked. A branchId outside 0 to 9 matches no
 * branch, so the click does nothing.
 */
class ACListenerS91S0300000_17(
    var target: Any?,
    var owner: Any?,
    var payload: Any?,
    val branchId: Int
) : View.OnClickListener {
    /**
     * The clicked view argument is never read; every branch works only from the stored slots.
     */
    override fun onClick(view: View?) {
        when (this.branchId) {
            0 -> {
                val leadsGenPresenter: LeadsGenPresenter = this.owner as LeadsGenPresenter
                // The nullable cast turns a missing slot into an early return, so nothing is
                // opened or tracked.
                val iSlot: IIconSlot = leadsGenPresenter.getIconSlot() as IIconSlot? ?: return
                val animationHandle: AnimationHandle? = iSlot.getAnimationHandle()
                // An animation handle takes precedence; the scheme is only consulted when the slot
                // has no handle.
                if (animationHandle != null) {
                    animationHandle.handleClick((this.target as FragmentIconSlotPresenter).rootView.getView(), "during_live")
                } else {
                    val scheme = iSlot.getScheme()
                    // A null or empty scheme opens nothing, but the click is still tracked below.
                    if (!TextUtils.isEmpty(scheme)) {
                        val hostAction: IHostAction = ServiceLocator22.getHostAction()
                        iSlot.getScheme()
                        // Payload must be the slot's SlotViewModel; its slotInfo value is passed
                        // along with the presenter's context.
                        hostAction.openLiveBrowser(scheme, (this.payload as IIconSlot.SlotViewModel).slotInfo.getValue(), (this.target as FragmentIconSlotPresenter).context)
                    }
                }
                // Tracking runs on every path past the null-slot check, whether the animation ran,
                // a browser opened or nothing happened.
                SlotTracker.trackClick(this.owner as LeadsGenPresenter)
            }
            // Branches 1 and 2 delegate the click to the owner with the settings item's container
            // view, then post the popup-dismiss event only when a data channel was supplied.
            1 -> {
                (this.owner as ClickDelegate).onClick((this.payload as SettingsItemViews).container)
                (this.target as DataChannel?)?.post(DismissToolbarPopEvent::class.java)
            }
            // Same flow as branch 1, with the red dot presenter as the click handler.
            2 -> {
                (this.owner as LiveRecordRedDotPresenter).onClick((this.payload as SettingsItemViews).container)
                (this.target as DataChannel?)?.post(DismissToolbarPopEvent::class.java)
            }
            // Mirrors branch 0, except the scheme goes to the action handler service and the
            // target presenter may be null when tracked.
            3 -> {
                val bottomLeftSlotWidget = this.owner as BottomLeftSlotWidget
                val iSlot = this.payload as IIconSlot
                val target: LeadsGenPresenter? = this.target as LeadsGenPresenter?
                val list: List<IconSizeSpec> = BottomLeftSlotWidget.iconStyles
                val animationHandle: AnimationHandle? = iSlot.getAnimationHandle()
                if (animationHandle != null) {
                    animationHandle.handleClick(bottomLeftSlotWidget.getView(), "during_live")
                } else {
                    val scheme = iSlot.getScheme()
                    if (!TextUtils.isEmpty(scheme)) {
                        val service = ServiceLocator26.getService(IActionHandlerService::class.java)
                        val context: Context = bottomLeftSlotWidget.context
                        iSlot.getScheme()
                        // The scheme is parsed through UriProtector and turned back into a string
                        // before it is handled without the host.
                        service.handleWithoutHost(context, UriProtector.parse(scheme).toString())
                    }
                }
                SlotTracker.trackClick(target)
                // Reported with false on every path, after the slot click is tracked.
                bottomLeftSlotWidget.reportClick(false)
            }
            4 -> {
                val quickCommentWidget: QuickCommentWidget = this.owner as QuickCommentWidget
                // The comment service is told about the click before sending, even when no room is
                // set.
                ServiceLocator26.getService(ICommentService::class.java).onQuickCommentClick(quickCommentWidget)
                val room: Room? = quickCommentWidget.room
                if (room != null) {
                    // The single emote from payload is wrapped in a one-element list for
                    // sendEmotes.
                    val arrayList: ArrayList<EmoteModel> = ArrayList<EmoteModel>()
                    arrayList.add(this.payload as EmoteModel)
                    // The sender kind depends on the quick comment type: the string "1" gives
                    // QUICKEMOTECOMMENT, and any other value, or a null quickComment, gives
                    // QUICKCOMMENT.
                    ServiceLocator26.getService(ICommentService::class.java).sendEmotes(room.getId(), arrayList, if ((this.target as CommentContext).quickComment?.type == "1") ISendCommentEvent.Sender.QUICKEMOTECOMMENT else ISendCommentEvent.Sender.QUICKCOMMENT)
                }
                // A widget that is not showing is reset straight away; a showing one is hidden
                // with an animation.
                if (!quickCommentWidget.isShowing()) {
                    quickCommentWidget.resetAndHide()
                } else {
                    quickCommentWidget.animateHide()
                }
            }
            5 -> {
                val popupWindowHolder: PopupWindowHolder2 = this.owner as PopupWindowHolder2
                val posHolder: IntArray = this.payload as IntArray
                val baseIconSpec: BaseIconSpec = this.target as BaseIconSpec
                // The reason is assigned before dismiss() is called, so it is already set while
                // dismissal runs.
                popupWindowHolder.dismissReason = 8
                popupWindowHolder.dismiss()
                // One timestamp serves as both down time and event time for both synthetic events.
                val uptimeMillis: Long = SystemClock.uptimeMillis()
                // Replays a tap (down, then up) at the centre of the anchor view
                baseIconSpec.anchorView.getRootView().dispatchTouchEvent(MotionEvent.obtain(uptimeMillis, uptimeMillis, 0, (posHolder[0] + (baseIconSpec.anchorView.getWidth() / 2)).toFloat(), (posHolder[1] + (baseIconSpec.anchorView.getHeight() / 2)).toFloat(), 0))
                // The point is the anchor position plus half its size, using integer division:
                // posHolder [100, 400] with a 51 by 30 anchor gives (125, 415). Both events go to
                // the root view, which routes them by that point.
                baseIconSpec.anchorView.getRootView().dispatchTouchEvent(MotionEvent.obtain(uptimeMillis, uptimeMillis, 1, (posHolder[0] + (baseIconSpec.anchorView.getWidth() / 2)).toFloat(), (posHolder[1] + (baseIconSpec.anchorView.getHeight() / 2)).toFloat(), 0))
            }
            6 -> {
                // A null boxed gift returns at once, so the options are neither disabled nor
                // dimmed.
                val element: Any = (this.owner as ValueBox<*>).element ?: return
                val giftSelectPollWidget: GiftSelectPollWidget = this.payload as GiftSelectPollWidget
                val selectPollViewModel = giftSelectPollWidget.viewModel
                // Without a view model no gift is sent, but the widget is still disabled and
                // dimmed below.
                if (selectPollViewModel != null) {
                    val gift: Gift = element as Gift
                    val right: Room? = selectPollViewModel.dataChannel.get(RoomChannel::class.java) as Room?
                    try {
                        // With the flag on, sending is deferred to the dialog's onConfirm callback
                        // built from the room, gift and view model. With it off, the gift is sent
                        // directly, and only when a room is present.
                        if (FeatureFlags124.giftPollWarnDialog.getValue()) {
                            val giftPollWarnDialog: GiftPollWarnDialog = GiftPollWarnDialog()
                            giftPollWarnDialog.gift = gift
                            giftPollWarnDialog.viewModel = selectPollViewModel
                            giftPollWarnDialog.onConfirm = AwS263S0300000_17(right, gift, selectPollViewModel, 2)
                            (selectPollViewModel.dataChannel.get(FragmentManagerState2::class.java) as FragmentManager?)?.let {
                                GiftPollTracker.logWarnDialogShow(gift.id, selectPollViewModel.dataChannel)
                                giftPollWarnDialog.show(it, "gift warn dialog")
                            }
                        } else if (right != null) {
                            ServiceLocator26.getService(IGiftService::class.java).sendGiftPoll(gift.id, GiftConstants.POLL_SEND_TYPE, right, selectPollViewModel.dataChannel, selectPollViewModel.currentPoll)
                        }
                    } catch (th: Throwable) {
                        // Any throwable from building the dialog or sending goes to the view
                        // model's error live data instead of propagating.
                        selectPollViewModel.getErrorLiveData().setValue(th)
                    }
                }
                // Options are disabled and dimmed to alpha 0.3 whatever the outcome of the send.
                giftSelectPollWidget.setOptionsEnabled(false)
                val layeredElementContext: LayeredElementContext? = giftSelectPollWidget.getLayeredElementContext()
                if (layeredElementContext != null) {
                    layeredElementContext.getConstraintPropertyById(giftSelectPollWidget.getId())?.alpha(0.3f)
                }
                // Without a room in the widget's own channel, the selection is not recorded and
                // the options JSON is not rebuilt.
                if (giftSelectPollWidget.dataChannel.get(RoomChannel::class.java) == null) {
                    return
                }
                val pollOptionInfo: PollOptionInfo = this.target as PollOptionInfo
                giftSelectPollWidget.selectedContent = pollOptionInfo.displayContent
                giftSelectPollWidget.selectedIndex = pollOptionInfo.optionIndex
                // Runs only after both the selected content and the selected index have been set.
                giftSelectPollWidget.buildOptionsJson()
            }
            // Branches 7 to 9 forward the bubble click only when both the icon view and the
            // listener are present. The report runs regardless, keyed by the guide type from
            // payload: branch 7 passes 17, while branches 8 and 9 pass 1.
            7 -> {
                (this.owner as LiveGiftIconView?)?.let {
                    (this.target as GuideBubbleActionListener?)?.onBubbleClick(it)
                }
                GuideBubbleReporter.reportBubbleClick(17, (this.payload as GuideType4).getKey())
            }
            8 -> {
                (this.owner as LiveGiftIconView?)?.let {
                    (this.target as GuideBubbleActionListener?)?.onBubbleClick(it)
                }
                GuideBubbleReporter.reportBubbleClick(1, (this.payload as GuideType4).getKey())
            }
            9 -> {
                (this.owner as LiveGiftIconView?)?.let {
                    (this.target as GuideBubbleActionListener?)?.onBubbleClick(it)
                }
                GuideBubbleReporter.reportBubbleClick(1, (this.payload as GuideType4).getKey())
            }
        }
    }
}
