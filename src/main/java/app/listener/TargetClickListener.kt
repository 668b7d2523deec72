/*
 * Routes clicks from many live-room views to the object stored in the listener's target field.
 * Each static companion handler casts target to the one type it expects, then calls into that
 * object, the data channel it carries, or a shared logger or event bus. The caller must set target
 * to a matching instance before a handler runs, because a wrong type or a null makes the cast
 * throw. Many handlers read and cast target again at each step instead of keeping a local. The
 * gift tray handlers that call MethodIDManager.shouldRecord call endRecord on every exit path when
 * that flag is true.
 */
package app.listener

import android.text.Editable
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentManager
import app.ui.ActionItemHolder
import app.ui.ActionStage
import app.ui.ApiCallHooks
import app.ui.BaseGiftTrayView
import app.ui.ButtonInfo
import app.ui.EncodedText
import app.ui.EntranceType
import app.ui.FanTicketRankAdapter
import app.ui.FlagTrueStateC
import app.ui.FloatWindowWidget
import app.ui.FragmentManagerState
import app.ui.GameFloatMsgView
import app.ui.GiftEventTracker
import app.ui.GiftTrayNavigator
import app.ui.GiftTraySection
import app.ui.GiftTraySenderSection
import app.ui.LineLimitTextView
import app.ui.LiveEventBus
import app.ui.LiveEventFactory
import app.ui.LiveGameFloatView
import app.ui.LiveLogWriter
import app.ui.LiveLogger
import app.ui.LogTagFactory
import app.ui.ModeratorWidgetState
import app.ui.PlayLogger
import app.ui.PlaybookAnchorView
import app.ui.PlaybookDetailView
import app.ui.PlaybookEventReporter
import app.ui.PlaybookServiceLocator
import app.ui.RevenueItemHolder
import app.ui.RoomControlState
import app.ui.StringBuilderUtils
import app.ui.Top2Top3Banner
import app.ui.Top2Top3Utils
import app.ui.VaultGlovesBanner
import app.ui.isTrue
import app.ui.isVisible
import com.bytedance.android.live.ShowUserProfileEvent
import com.bytedance.android.live.liveinteract.api.FloatWindowWakeEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.countdown.common.ui.histroy.MultiGuestCountDownHistoryDialog
import com.bytedance.android.live.liveinteract.multiguestv3.main.follow.FollowSheetFragment
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.event.UserProfileEvent
import com.bytedance.android.livesdk.settings.customtab.KevaTestDialog
import com.bytedance.android.livesdk.viewerwishestmp.settings.ViewerWishesMoreSettingsPageV2
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import kotlin.jvm.internal.AwS588S0100000_26

/**
 * Carries one mutable target object that the companion handlers act on; onClick itself does
 * nothing, so clicks reach the handlers only through calls to the static functions.
 */
class TargetClickListener : View.OnClickListener {
    /**
     * Shared state for every companion handler; its runtime type decides which handler can be
     * used, since each handler casts it without checking.
     */
    @JvmField
    var target: Any? = null

    override fun onClick(v: View) {
    }

    companion object {
        @JvmStatic
        fun onViewMorePlaybooksClick(listener: TargetClickListener, view: View) {
            // The safe-call chain gives a null playbook when the view model, its live data value
            // or the playbook is missing; the event is still reported with a null id, and isTrue
            // receives null for availability.
            val viewModel = (listener.target as PlaybookAnchorView).viewModel
            val playbook = viewModel?.playbookLiveData?.value?.playbook

            PlaybookEventReporter.reportEvent(
                "playbook_detail",
                "view_more_playbooks",
                playbook?.playbookId,
                "",
                isTrue(playbook?.isAvailable()),
                null,
                null
            )

            // The panel opens only when a data channel exists and the locator finds a service for
            // it; the sheet fragment is closed in every case, after the report and any panel
            // request.
            val dataChannel = (listener.target as PlaybookAnchorView).dataChannel
            if (dataChannel != null) {
                val service = PlaybookServiceLocator.findService(dataChannel)
                service?.showPanel(EntranceType.INTERACT)
            }
            (listener.target as PlaybookAnchorView).sheetFragment?.close()
        }

        @JvmStatic
        fun onPlaybookDetailRequestClick(listener: TargetClickListener, view: View) {
            (listener.target as PlaybookDetailView).requestData()
        }

        @JvmStatic
        fun onPlaybookStartClick(listener: TargetClickListener, view: View) {
            // Logs the click before anything else, so the log line appears even if a later cast or
            // lookup fails.
            val tag = LogTagFactory.create(289, "PlaybookDetailView")
            PlayLogger.log(12, tag, "btnStart onClick", null, null)
            val eventName = (listener.target as PlaybookDetailView).eventName()
            val initDetailPlaybook = (listener.target as PlaybookDetailView).initDetailPlaybook
            val playbook = initDetailPlaybook?.playbook
            // Prefers the playbook captured in initDetailPlaybook and falls back to the view
            // model's live data; for example, with initDetailPlaybook null and live data holding a
            // playbook, the id comes from live data.
            val playbookId = if (playbook != null) {
                playbook.playbookId
            } else {
                (listener.target as PlaybookDetailView).viewModel?.playbookLiveData?.value?.playbook?.playbookId
            }
            val contentTag = (listener.target as PlaybookDetailView).contentTag()
            // Availability uses the same preference as the id but is resolved on its own, so
            // initDetailPlaybook is read a second time here.
            val initDetailPlaybook1 = (listener.target as PlaybookDetailView).initDetailPlaybook
            val playbook1 = initDetailPlaybook1?.playbook
            val isAvailable = if (playbook1 != null) {
                playbook1.isAvailable()
            } else {
                (listener.target as PlaybookDetailView).viewModel?.playbookLiveData?.value?.playbook?.isAvailable()
            }
            PlaybookEventReporter.reportEvent(eventName, "use", playbookId, contentTag, isTrue(isAvailable), null, null)
            val detailView = listener.target as PlaybookDetailView
            // Runs the START stage with an AwS588S0100000_26 built from the same detail view and
            // 600; the remove handler differs only in the END stage and 601.
            detailView.runAction(ActionStage.START, AwS588S0100000_26(detailView, 600))
        }

        @JvmStatic
        fun onPlaybookRemoveClick(listener: TargetClickListener, view: View) {
            // Unlike the start handler, reports no event, only logs, before running the END stage.
            PlayLogger.log(12, LogTagFactory.create(293, "PlaybookDetailView"), "btnRemove onClick", null, null)
            val detailView = listener.target as PlaybookDetailView
            detailView.runAction(ActionStage.END, AwS588S0100000_26(detailView, 601))
        }

        @JvmStatic
        fun onButtonInfoClick(listener: TargetClickListener, view: View) {
            (listener.target as ButtonInfo).action.run()
        }

        @JvmStatic
        fun onRevenueItemClick(listener: TargetClickListener, view: View) {
            val holder = listener.target as RevenueItemHolder
            // Passes the holder's own position to its listener, so the holder must hold the
            // current position when clicked.
            holder.listener.onItemClick(holder.position)
        }

        @JvmStatic
        fun onFloatWindowWakeClick(listener: TargetClickListener, view: View) {
            // Triggers FloatWindowWakeEvent on the widget's channel; with no channel the click
            // does nothing.
            val dataChannel = (listener.target as FloatWindowWidget).dataChannel
            if (dataChannel != null) {
                dataChannel.trigger(FloatWindowWakeEvent::class.java)
            }
        }

        @JvmStatic
        fun onFloatWindowWakeAndNotifyClick(listener: TargetClickListener, view: View) {
            val dataChannel = (listener.target as FloatWindowWidget).dataChannel
            if (dataChannel != null) {
                dataChannel.trigger(FloatWindowWakeEvent::class.java)
            }
            // Posted after the optional wake trigger and even when the channel is null, so bus
            // subscribers receive RoomControlState(6) on every click.
            LiveEventBus.getInstance().post(RoomControlState(6))
        }

        @JvmStatic
        fun onModeratorResetClick(listener: TargetClickListener, view: View) {
            (listener.target as ModeratorWidgetState).updateText("", false)
            (listener.target as ModeratorWidgetState).reset()
        }

        @JvmStatic
        fun onTop2Top3BannerClick(listener: TargetClickListener, view: View) {
            // Both banner handlers go through Top2Top3Utils.handleClick; this one passes 2 with
            // the banner's data channel, the vault gloves one passes 4 with a context.
            Top2Top3Utils.handleClick(2, (listener.target as Top2Top3Banner).dataChannel)
        }

        @JvmStatic
        fun onVaultGlovesBannerClick(listener: TargetClickListener, view: View) {
            Top2Top3Utils.handleClick(4, (listener.target as VaultGlovesBanner).context)
        }

        @JvmStatic
        fun onKevaTestConfirmClick(listener: TargetClickListener, view: View) {
            // When editText is null, editable stays null and the callback, if present, still
            // receives null.
            val editText = (listener.target as KevaTestDialog).editText
            var editable: Editable? = null
            if (editText != null) {
                // Reads the text through ApiCallHooks.hookLiveEditTextText with an EncodedText
                // argument rather than reading editText directly.
                editable = ApiCallHooks.hookLiveEditTextText(
                    editText,
                    EncodedText(
                        "dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl+C9PO6/9apAKjL9qIAwE1KCAL/6mEFTGAErf9xyFCYu1",
                        null
                    )
                )
            }
            val callback = (listener.target as KevaTestDialog).callback
            // Without a callback the read text is dropped.
            if (callback != null) {
                callback.onEditable(editable)
            }
        }

        @JvmStatic
        fun onWishesTimerOneClick(listener: TargetClickListener, view: View) {
            (listener.target as ViewerWishesMoreSettingsPageV2).highlightOneMinute()
            (listener.target as ViewerWishesMoreSettingsPageV2).timerDuration = 1L
        }

        @JvmStatic
        fun onWishesTimerFiveClick(listener: TargetClickListener, view: View) {
            (listener.target as ViewerWishesMoreSettingsPageV2).highlightFiveMinutes()
            (listener.target as ViewerWishesMoreSettingsPageV2).timerDuration = 5L
        }

        @JvmStatic
        fun onWishesTimerFifteenClick(listener: TargetClickListener, view: View) {
            (listener.target as ViewerWishesMoreSettingsPageV2).highlightFifteenMinutes()
            (listener.target as ViewerWishesMoreSettingsPageV2).timerDuration = 15L
        }

        @JvmStatic
        fun onCountDownHistoryCloseClick(listener: TargetClickListener, view: View) {
            (listener.target as MultiGuestCountDownHistoryDialog).dismiss()
        }

        @JvmStatic
        fun onWishesTimerThirtyClick(listener: TargetClickListener, view: View) {
            (listener.target as ViewerWishesMoreSettingsPageV2).highlightThirtyMinutes()
            (listener.target as ViewerWishesMoreSettingsPageV2).timerDuration = 30L
        }

        @JvmStatic
        fun onGiftTrayClick(listener: TargetClickListener, view: View) {
            // Method id recording wraps the handler body
            val z = MethodIDManager.shouldRecord(71995)
            val dataChannel = (listener.target as BaseGiftTrayView).dataChannel
            // Opens the navigator only when the channel exists and its FlagTrueStateC query equals
            // true; a null result or missing channel skips it, while recording still ends.
            if (dataChannel != null && dataChannel.query(FlagTrueStateC::class.java) == true) {
                val message = (listener.target as BaseGiftTrayView).giftMsg?.giftMessage
                // Room may be null here and is passed to the navigator as is.
                val room = (listener.target as BaseGiftTrayView).dataChannel?.query(RoomChannel::class.java) as Room?
                GiftTrayNavigator.open((listener.target as BaseGiftTrayView).context, message, room)
            }
            if (z) {
                MethodIDManager.endRecord()
            }
        }

        @JvmStatic
        fun onGiftTraySenderClick(listener: TargetClickListener, view: View) {
            val z = MethodIDManager.shouldRecord(71995)
            // Tracking runs before the null check, so it happens even when there is no data
            // channel.
            GiftEventTracker.trackTray((listener.target as BaseGiftTrayView).dataChannel, "portrait")
            val dataChannel = (listener.target as BaseGiftTrayView).dataChannel
            // The early return also ends recording, keeping shouldRecord and endRecord paired.
            if (dataChannel == null) {
                if (z) {
                    MethodIDManager.endRecord()
                }
                return
            }

            // Falls back to the room owner when there is no gift message or sender; the enigma
            // info below still comes only from the sender, so it can be null while the owner is
            // shown.
            val user = (listener.target as BaseGiftTrayView).giftMsg?.sender
                ?: ((listener.target as BaseGiftTrayView).dataChannel?.query(RoomChannel::class.java) as Room?)?.owner
            val event = UserProfileEvent(user)
            event.setEnigmaOutside((listener.target as BaseGiftTrayView).giftMsg?.sender?.enigmaInfo)
            event.mReportType = "report_user"
            event.enigmaEnterFrom = "gift_tray"
            event.mShowEntrance = "gift_panel"
            event.clickModule = "gift_tray"
            // Putting the event on the channel under ShowUserProfileEvent hands the profile
            // request to whatever reads that key.
            dataChannel.put(ShowUserProfileEvent::class.java, event)

            if (z) {
                MethodIDManager.endRecord()
            }
        }

        @JvmStatic
        fun onGiftTrayGiftAreaClick(listener: TargetClickListener, view: View) {
            val z = MethodIDManager.shouldRecord(71995)
            (listener.target as BaseGiftTrayView).handleAreaClick("gift")
            if (z) {
                MethodIDManager.endRecord()
            }
        }

        @JvmStatic
        fun onGiftTrayOthersClick(listener: TargetClickListener, view: View) {
            val z = MethodIDManager.shouldRecord(71995)
            (listener.target as BaseGiftTrayView).handleAreaClick("others")
            if (z) {
                MethodIDManager.endRecord()
            }
        }

        @JvmStatic
        fun onGiftTrayDescriptionClick(listener: TargetClickListener, view: View) {
            val z = MethodIDManager.shouldRecord(71995)
            (listener.target as BaseGiftTrayView).handleAreaClick("others")
            if (z) {
                MethodIDManager.endRecord()
            }
        }

        @JvmStatic
        fun onGiftTrayBackgroundClick(listener: TargetClickListener, view: View) {
            val z = MethodIDManager.shouldRecord(71995)
            (listener.target as BaseGiftTrayView).handleAreaClick("others")
            if (z) {
                MethodIDManager.endRecord()
            }
        }

        @JvmStatic
        fun onGiftTraySectionSenderClick(listener: TargetClickListener, view: View) {
            // Same flow as onGiftTraySenderClick on a GiftTraySenderSection, without method
            // recording or enigma fields; tracking still runs before the channel check.
            GiftEventTracker.trackTray((listener.target as GiftTraySenderSection).dataChannel, "portrait")
            val section: GiftTraySection = listener.target as GiftTraySenderSection
            val dataChannel = section.dataChannel
            if (dataChannel == null) return
            // The channel is known non-null here, so the room lookup queries it directly.
            val user = section.giftMsg?.sender
                ?: (dataChannel.query(RoomChannel::class.java) as Room?)?.owner
            val event = UserProfileEvent(user)
            event.mReportType = "report_user"
            event.mShowEntrance = "gift_panel"
            event.clickModule = "gift_tray"
            dataChannel.put(ShowUserProfileEvent::class.java, event)
        }

        @JvmStatic
        fun onGameFloatCommentTabClick(listener: TargetClickListener, view: View) {
            (listener.target as GameFloatMsgView).apply {
                // When the red dot is showing, reports how long it has been up in whole seconds;
                // for example, 12,500 ms since createdAt gives 12.
                if (isVisible(redDotFromXml)) {
                    val logEventBuilder = LiveEventFactory.createEvent("livesdk_comments_red_duration")
                    // putValue takes the value first and the key second.
                    logEventBuilder.putValue(anchorId, "anchor_id")
                    logEventBuilder.putValue(roomId, "room_id")
                    logEventBuilder.putValue("screen_share", "live_type")
                    logEventBuilder.putValue(
                        ((System.currentTimeMillis() - createdAt) / 1000).toInt(),
                        "duration"
                    )
                    logEventBuilder.send()
                }

                // Tab exit is reported only when the comment tab is not already selected and the
                // helper's current tab is not "message"; it then records "message" so a repeat
                // click does not report again.
                if (!ttliveTabCommentFromXml.isSelected) {
                    val logHelper = gameFloatWindowLogHelper
                    if (logHelper != null && !TextUtils.equals("message", logHelper.currentTab)) {
                        logHelper.reportTabExit()
                        logHelper.currentTab = "message"
                    }
                }
                // Shows the comment tab whether or not logging ran.
                showCommentTab()
            }
        }

        @JvmStatic
        fun onGameFloatActivityTabClick(listener: TargetClickListener, view: View) {
            (listener.target as GameFloatMsgView).apply {
                // Uses the selection state of ttliveTabGiftFromXml, then switches the helper to
                // "activity" under the same two conditions as the comment tab.
                if (!ttliveTabGiftFromXml.isSelected) {
                    val logHelper = gameFloatWindowLogHelper
                    if (logHelper != null && !TextUtils.equals("activity", logHelper.currentTab)) {
                        logHelper.reportTabExit()
                        logHelper.currentTab = "activity"
                    }
                }
                showActivityTab()
            }
        }

        @JvmStatic
        fun onCountDownHistoryLoadClick(listener: TargetClickListener, view: View) {
            (listener.target as MultiGuestCountDownHistoryDialog).loadHistory()
        }

        @JvmStatic
        fun onGameFloatCloseClick(listener: TargetClickListener, view: View) {
            (listener.target as LiveGameFloatView).callback.onCloseClick()
        }

        @JvmStatic
        fun onGameFloatHomeClick(listener: TargetClickListener, view: View) {
            (listener.target as LiveGameFloatView).callback.onHomeClick()
        }

        @JvmStatic
        fun onGameFloatOpacityClick(listener: TargetClickListener, view: View) {
            val floatView = listener.target as LiveGameFloatView
            // Passes the clicked view along with the panel to toggle; the sound handler does the
            // same with soundView.
            floatView.togglePanel(view, floatView.opacityView)
        }

        @JvmStatic
        fun onGameFloatSoundClick(listener: TargetClickListener, view: View) {
            val floatView = listener.target as LiveGameFloatView
            floatView.togglePanel(view, floatView.soundView)
        }

        @JvmStatic
        fun onGameFloatSettingsClick(listener: TargetClickListener, view: View) {
            (listener.target as LiveGameFloatView).callback.onSettingsClick()
        }

        @JvmStatic
        fun onGameFloatPauseClick(listener: TargetClickListener, view: View) {
            // Requests the opposite of the current selection; for example, an unselected button
            // asks for true.
            val selected = !(listener.target as LiveGameFloatView).btnPauseFromXml.isSelected
            // The button's selected state changes only if the callback accepts the request, so a
            // refused pause leaves it as it was.
            if ((listener.target as LiveGameFloatView).callback.onPauseClick(selected)) {
                (listener.target as LiveGameFloatView).btnPauseFromXml.isSelected = selected
            }
        }

        @JvmStatic
        fun onRankCountDownClick(listener: TargetClickListener, view: View) {
            LiveLogger.getInstance()
            // Builds the log text with a pooled builder from StringBuilderUtils; obtain and
            // release stay paired so the builder goes back to the pool.
            val message = StringBuilderUtils.release(
                StringBuilderUtils.obtain().append("dataChannel=").append((listener.target as FanTicketRankAdapter).channel)
                    .append(", userId=").append((listener.target as FanTicketRankAdapter).userId)
            )
            LiveLogWriter.info("RankCountDownViewBinder", message)

            val userId = (listener.target as FanTicketRankAdapter).userId
            // The dialog is always created with the user id, but it is shown only when the channel
            // exists and yields a FragmentManager.
            val dialog = MultiGuestCountDownHistoryDialog()
            dialog.userId = userId
            val channel = (listener.target as FanTicketRankAdapter).channel
            if (channel != null) {
                val manager = channel.query(FragmentManagerState::class.java) as FragmentManager?
                if (manager != null) {
                    // Uses the adapter's class name as the fragment tag.
                    dialog.show(manager, (listener.target as FanTicketRankAdapter).javaClass.name)
                }
            }
        }

        @JvmStatic
        fun onLineLimitTextClick(listener: TargetClickListener, view: View) {
            (listener.target as LineLimitTextView).clickAction?.invoke()
        }

        @JvmStatic
        fun onLineLimitTextMoreClick(listener: TargetClickListener, view: View) {
            (listener.target as LineLimitTextView).clickAction?.invoke()
        }

        @JvmStatic
        fun onActionItemClick(listener: TargetClickListener, view: View) {
            (listener.target as ActionItemHolder).viewModel.clickEvent.postValue(Unit)
        }

        @JvmStatic
        fun onFollowSheetCloseClick(listener: TargetClickListener, view: View) {
            val fragment = listener.target as FollowSheetFragment
            // closeReason is assigned first so it is set when close(1) runs.
            fragment.closeReason = "user_close"
            fragment.close(1)
        }
    }
}
