/*
 * Routes a click to one of fifteen static handlers chosen by the listener's kind number, covering
 * follow prompts, a bottom bar of live videos, profile cells, filters, an interaction panel, a
 * record setting, live end cards, a star comment FAQ, quiz answers, battle notices and a bulletin
 * board. Each handler casts the three untyped captures to the types its case expects, so whoever
 * builds a listener must pair each kind with matching capture values, or the cast throws. The
 * captures are mutable fields read on every click. Handler 5 also writes a timestamp back into its
 * first capture, and that stored time carries over from one click to the next.
 */
package Y

import X.AlertDialogBuilder
import X.AnswerCheckView
import X.ArrayUtils
import X.BattleNoticeController
import X.BellFollowedChannel
import X.BottombarLiveItem
import X.BottombarLogHelper
import X.BottombarPlayer
import X.BottombarVideoViewHolder
import X.BulletinPageHelper
import X.CollapsibleView
import X.CommonUtils
import X.ContextUtils
import X.EndCardData
import X.EndCardListener
import X.ErrorConsumers
import X.FestHonorsCell
import X.FilterAdapter
import X.FilterItem
import X.FilterItemStore
import X.FilterViewHolder
import X.FollowActionBuilder
import X.FollowConfirmClickListener
import X.FollowLogParams
import X.FollowPromptAdapter
import X.FollowPromptCallback
import X.FollowPromptHost
import X.FollowPromptItem
import X.FollowPromptRepository
import X.FollowRequest
import X.FollowRequestBaseBuilder
import X.FollowRequestBuilder
import X.FragmentHost
import X.HybridContainerHelper
import X.InteractionFeature
import X.InteractionPanelTracker
import X.LinkMicStateHelper
import X.LiveALog
import X.LiveDialogCloser
import X.LiveEventCell
import X.LiveLog
import X.LivePrefs
import X.LiveRoomLogHelper
import X.LogEventBuilder
import X.LongHolder
import X.MainSchedulers
import X.MapUtils
import X.NotificationTipCallback
import X.PopupSchemaBuilder
import X.PopupSchemaFactory
import X.QuestionAnswerListener
import X.RecordSettingDialog
import X.RecordSwitch
import X.ResUtils
import X.RoomChannel
import X.RxSubscribeUtils
import X.SchemaBuilder
import X.ScreenUtils
import X.ServiceManager
import X.SizeUnit
import X.StringBuilderPool
import X.ThemeUtils
import X.ToastUtils
import X.UserCenter
import X.UserDisplayUtils

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import com.bytedance.android.live.actionhandler.IActionHandlerService
import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.browser.IHybridContainerService
import com.bytedance.android.live.function.IRoomFunctionService
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.live.liveinteract.multihost.biz.link.features.followprompt.MultiCoHostFollowPromptViewModel
import com.bytedance.android.livesdk.broadcast.preview.widget.setting.BasePreviewSettingMainFragmentSheetInitializer
import com.bytedance.android.livesdk.chatroom.end.newaudienceend.LiveEndCardWidget
import com.bytedance.android.livesdk.comp.api.event.ILiveEventService
import com.bytedance.android.livesdk.impl.revenue.starcomment.paymentdialog.StarCommentPaymentDialog
import com.bytedance.android.livesdk.interaction.AudienceInteractionFeaturesDialog
import com.bytedance.android.livesdk.livesetting.starcomment.LiveStarCommentSchemaConfig
import com.bytedance.android.livesdk.model.LiveEventInfo
import com.bytedance.android.livesdk.model.OfficialChannelInfo
import com.bytedance.android.livesdk.model.message.battle.BattleNoticeRuleGuide
import com.bytedance.android.livesdk.profile.cell.BulletinBoardCell
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.depend.model.live.debug.CascadeAnswer
import com.bytedance.android.livesdkapi.depend.model.live.debug.Question
import com.bytedance.android.livesdkapi.host.IHostAction
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS119S0110000_6
import kotlin.jvm.internal.AwS533S0100000_6
import kotlin.jvm.internal.AwS84S0210000_6
import org.json.JSONObject
import webcast.api.room.BulletinData
import webcast.api.room.FestHonors

/**
 * Click listener shared by several views: [kind] selects the handler and
 * capture0..capture2 hold the values that handler works on.
 */
open class ACListenerS80S0300000_6(
    @JvmField var capture0: Any?,
    @JvmField var capture1: Any?,
    @JvmField var capture2: Any?,
    @JvmField val kind: Int
) : View.OnClickListener {

    /**
     * The handlers are static and take the listener explicitly, so each one reads only the
     * captures of the listener that was clicked.
     */
    companion object {

        /**
         * Follow toggle from a follow prompt. Nothing happens unless the adapter has a host and
         * the host has a view model. If the user in the item is not followed yet, a follow request
         * is sent at once. If the user is already followed, a confirmation dialog is shown
         * instead.
         */
        @JvmStatic
        fun clickHandler0(listener: ACListenerS80S0300000_6, view: View?) {
            val host: FollowPromptHost? = (listener.capture0 as FollowPromptAdapter).host
            if (host != null) {
                val viewModel: MultiCoHostFollowPromptViewModel? = host.viewModel
                if (viewModel != null) {
                    val context = (listener.capture1 as View).context
                    val item = listener.capture2 as FollowPromptItem
                    val follow = item.isFollow()
                    if (!follow) {
                        // This runs before the room lookup below. If no room is found, the view
                        // model is still told about the click, but no request is sent.
                        viewModel.onFollowClicked(item)
                    }
                    val user: User = item.user
                    val afterFollow = AwS84S0210000_6(follow, viewModel, item, 1)
                    val callback = FollowPromptCallback(viewModel, item)
                    // The room comes from the global data channel. Without a room the handler
                    // sends no request and shows no dialog.
                    val room = DataChannelGlobal.instance.get(RoomChannel::class.java) as Room?
                    if (room == null) {
                        return
                    }
                    if (!follow) {
                        // The request carries the target user's id and the current room's id.
                        val requestBuilder = FollowRequestBuilder()
                        requestBuilder.setUserId(user.id)
                        room.requestId
                        requestBuilder.markDirty()
                        val baseBuilder: FollowRequestBaseBuilder = requestBuilder
                        baseBuilder.markDirty()
                        baseBuilder.setRoomId(room.id)
                        room.labels
                        baseBuilder.markDirty()
                        // Both consumers wrap the same callback, built with different kind
                        // numbers. The subscription is tied to
                        // FollowPromptRepository.subscriptionOwner.
                        RxSubscribeUtils.subscribe(
                            UserService.getInstance().user().follow(FollowRequest(baseBuilder)),
                            FollowPromptRepository.subscriptionOwner,
                            AfS159S0100000_6(callback, 41),
                            AfS159S0100000_6(callback, 42),
                            null,
                            null,
                            24
                        )
                        return
                    }
                    // Already-followed path. The title shows the user's display name. The positive
                    // button's listener gets the context, user, callback, room and afterFollow, so
                    // the change happens only after the user confirms. The negative button only
                    // closes the dialog.
                    val dialogBuilder = AlertDialogBuilder(context)
                    dialogBuilder.setTitle(ResUtils.getString(R.string.orh, UserDisplayUtils.getDisplayName(user)))
                    dialogBuilder.setPositiveButton(R.string.org, FollowConfirmClickListener(context, user, callback, room, afterFollow))
                    dialogBuilder.setNegativeButton(R.string.pf3, LiveDialogCloser.INSTANCE)
                    CommonUtils.showDialog(dialogBuilder.create())
                }
            }
        }

        /**
         * Opens the live player for a tapped bottom bar item. The first captured holder supplies
         * the position and adapter, and the second captured holder supplies the player.
         */
        @JvmStatic
        fun clickHandler1(listener: ACListenerS80S0300000_6, view: View?) {
            val holder = listener.capture0 as BottombarVideoViewHolder
            val playerHolder = listener.capture1 as BottombarVideoViewHolder
            var position = holder.position
            val item = listener.capture2 as BottombarLiveItem?
            if (position != -1 && position < holder.videoAdapter.items.size) {
                if (item != null && item.room != null && item.enterRoomConfig != null) {
                    val event: LogEventBuilder = LiveLog.event("livesdk_bottombar_live_rec_click")
                    event.addParams(BottombarLogHelper.buildClickParams(item))
                    event.send()
                }
            }
            var str: String? = null
            val map: MutableMap<String, String>? = item?.enterRoomConfig?.mRoomsData?.gameLiveExtra
            // A missing item or hero id falls back to 0, which passes the check below. The tag is
            // then still rewritten, with hero_id "0".
            val heroId: Long = item?.heroId ?: 0L
            // Example: tag {"hero_list":[1,2],"a":1} with heroId 7 becomes {"a":1,"hero_id":"7"}.
            // The list is dropped and the id is stored as a string.
            if (heroId >= 0L) {
                val tag: String? = map?.get("related_live_tag")
                if (tag != null) {
                    try {
                        val jsonObject = JSONObject(tag)
                        if (jsonObject.has("hero_list")) {
                            jsonObject.remove("hero_list")
                        }
                        jsonObject.put("hero_id", heroId.toString())
                        str = CommonUtils.toJsonString(jsonObject)
                    } catch (e: Exception) {
                        // an unparsable tag is left unchanged
                    }
                    // The rewrite replaces the entry in the item's own gameLiveExtra map. It
                    // happens only if the JSON step produced a string and the key is still
                    // present.
                    if (str != null && map != null && map.containsKey("related_live_tag")) {
                        map.put("related_live_tag", str)
                    }
                }
            }
            val curRoomId: Long = item?.room?.id ?: 0L
            val size = holder.videoAdapter.items.size
            // The room ids follow adapter order, and any item without a room contributes 0.
            // Example: three items where the second has no room give [id1, 0, id3].
            val roomIds = LongArray(size)
            val count = holder.videoAdapter.items.size
            for (i in 0 until count) {
                val liveItem: BottombarLiveItem? = ListProtector.get(holder.videoAdapter.items, i)
                val roomId: Long = liveItem?.room?.id ?: 0L
                roomIds[i] = roomId
                LiveALog.info(
                    "GameLiveBottombarVideoAdapter",
                    StringBuilderPool.release(
                        StringBuilderPool.obtain().append("goToWatchLive roomIds[").append(i).append("]: ").append(roomId)
                            .append(" curRoomId: ").append(curRoomId)
                    )
                )
            }
            // A position at or past the end of the list starts the player at the first room
            // instead.
            if (position >= size) {
                position = 0
            }
            LiveALog.info(
                "GameLiveBottombarVideoAdapter",
                StringBuilderPool.release(
                    StringBuilderPool.obtain().append("goToWatchLive defaultIndex:").append(position).append(" size: ")
                        .append(size).append(" curRoomId: ").append(curRoomId)
                )
            )
            // Navigation needs both the adapter's context and a player from the second holder. If
            // either is missing, the click is only logged.
            val context: Context? = holder.videoAdapter.context
            if (context != null) {
                val player: BottombarPlayer? = playerHolder.getPlayer()
                if (player != null) {
                    player.goToWatchLive(context, map, ArrayUtils.toList(roomIds), position)
                }
            }
        }

        /**
         * Opens the honor's jump URL in the hybrid container using the cell's context. Android's
         * Uri.Builder keeps the existing query and encodes the added preview_uid and enter_from
         * values.
         */
        @JvmStatic
        fun clickHandler10(listener: ACListenerS80S0300000_6, view: View?) {
            val uri = UriProtector.parse((listener.capture0 as FestHonors).jumpSchemaUrl).buildUpon()
                .appendQueryParameter("preview_uid", (listener.capture1 as User).id.toString())
                .appendQueryParameter("enter_from", "profile_page").toString()
            HybridContainerHelper.openUrl(
                ServiceManager.getService(IHybridContainerService::class.java),
                (listener.capture2 as FestHonorsCell).cellContext.context,
                uri
            )
        }

        /**
         * Opens the event detail page for the captured event id, then logs the entrance click. The
         * optional string list in the third capture is passed to the log unchanged.
         */
        @JvmStatic
        fun clickHandler11(listener: ACListenerS80S0300000_6, view: View?) {
            val service = ServiceManager.getService(ILiveEventService::class.java)
            val cell = listener.capture0 as LiveEventCell
            service.openEventDetail(cell.cellContext.context, cell.dataChannel, true, false, (listener.capture1 as LiveEventInfo).eventId)
            val eventCell = listener.capture0 as LiveEventCell
            val liveEventInfo = listener.capture1 as LiveEventInfo
            @Suppress("UNCHECKED_CAST")
            val list = listener.capture2 as List<String>?
            if (eventCell.cellContext.profileParams.isAnchor) {
                eventCell.logEntranceEvent("livesdk_live_event_anchor_entrance_click", "click", liveEventInfo, list)
            } else {
                eventCell.logEntranceEvent("livesdk_live_event_user_entrance_click", "click", liveEventInfo, list)
            }
        }

        /**
         * Removes the captured FrameLayout from the captured parent, but only when the parent is
         * present. If the third capture is a CollapsibleView, it is then collapsed. Any other
         * type, or null, is skipped.
         */
        @JvmStatic
        fun clickHandler12(listener: ACListenerS80S0300000_6, view: View?) {
            val viewGroup = listener.capture0 as ViewGroup?
            if (viewGroup != null) {
                CommonUtils.removeFromParent(listener.capture1 as FrameLayout?, viewGroup)
            }
            val view2 = listener.capture2 as View?
            if (view2 is CollapsibleView) {
                view2.setCollapsed(true)
            }
        }

        /**
         * Handles a tap on a filter chip. It updates the selection, stores the item, logs the
         * click and then forwards the original item to the adapter's onItemClick.
         */
        @JvmStatic
        fun clickHandler13(listener: ACListenerS80S0300000_6, view: View?) {
            val viewHolder = listener.capture0 as FilterViewHolder
            val bindingAdapterPosition = viewHolder.bindingAdapterPosition
            val adapter = listener.capture1 as FilterAdapter
            // updateSelection runs only when the tapped position differs from the current one, so
            // tapping the selected chip again does not re-run it.
            if (adapter.selectedPosition != bindingAdapterPosition) {
                adapter.updateSelection(bindingAdapterPosition)
            }
            val item = listener.capture2 as FilterItem
            // The stored copy keeps key, name, type and extra but sets both boolean flags to
            // false. The clicked item's own flag values are therefore not saved.
            val savedItem = FilterItem(item.key, item.name, item.type, false, false, item.extra)
            FilterItemStore.save(savedItem)
            FilterAdapter.logItemClick(listener.capture2 as FilterItem)
            (listener.capture1 as FilterAdapter).onItemClick.invoke(listener.capture2 as FilterItem)
        }

        /**
         * Opens the room's interaction panel from the audience features dialog, unless the chosen
         * feature conflicts with an active mic link.
         */
        @JvmStatic
        fun clickHandler14(listener: ACListenerS80S0300000_6, view: View?) {
            val audienceInteractionFeaturesDialog = listener.capture0 as AudienceInteractionFeaturesDialog
            val dataChannel: DataChannel? = audienceInteractionFeaturesDialog.dataChannel
            // When the mic link is on and the feature is marked as conflicting, only a toast is
            // shown. The dialog then stays open and no panel opens.
            if (ContextUtils.isTrue(if (dataChannel != null) LinkMicStateHelper.isLinkMicOn(dataChannel) else null)) {
                val feature = listener.capture1 as InteractionFeature?
                if (feature != null && feature.conflictsWithLinkMic) {
                    ToastUtils.show(R.string.pog)
                    return
                }
            }
            (listener.capture0 as AudienceInteractionFeaturesDialog).dismiss()
            InteractionPanelTracker.track(
                (listener.capture0 as AudienceInteractionFeaturesDialog).dataChannel,
                "interaction_panel", false, false, false, false, "video_live", 0
            )
            // The panel is opened through the activity found from the third captured view's
            // context. If no activity is found, the dialog is already dismissed and the tracking
            // event sent, but no panel appears.
            val context: Context? = (listener.capture2 as View).context
            if (context != null) {
                val activity: FragmentHost? = ContextUtils.findActivity(context)
                if (activity != null) {
                    ServiceManager.getService(IRoomFunctionService::class.java).openFunctionPanel(
                        "interaction_panel", activity, (listener.capture0 as AudienceInteractionFeaturesDialog).dataChannel, true, ""
                    )
                }
            }
        }

        /**
         * Shows the record setting dialog from the preview settings sheet. It does nothing at all,
         * not even logging, when the host fragment has no context.
         */
        @JvmStatic
        fun clickHandler2(listener: ACListenerS80S0300000_6, view: View?) {
            val basePreviewSettingMainFragmentSheetInitializer = listener.capture0 as BasePreviewSettingMainFragmentSheetInitializer
            val recordSwitch = listener.capture1 as RecordSwitch
            val num = listener.capture2 as Int?
            val checked = recordSwitch.isChecked
            val context: Context? = basePreviewSettingMainFragmentSheetInitializer.hostFragment.context
            if (context != null) {
                // The third argument is true only when the captured number equals 0, and null
                // counts as false. The status passed is 1 when the switch is checked and 2
                // otherwise. The three callbacks are bound to the same switch.
                RecordSettingDialog().show(
                    context, "live_take_page", num != null && num == 0, if (checked) 1 else 2,
                    AwS533S0100000_6(recordSwitch, 49), AwS119S0110000_6(recordSwitch, checked, 1),
                    AwS119S0110000_6(recordSwitch, checked, 0)
                )
                val event: LogEventBuilder = LiveLog.event("livesdk_anchor_click_record_icon")
                event.setDataChannel(basePreviewSettingMainFragmentSheetInitializer.dataChannel)
                // The logged status reflects the switch state read before the dialog opened.
                event.addParam(if (checked) "open" else "close", "record_status")
                event.send()
            }
        }

        /**
         * Handles a click on the live end card in one of three modes. Bell mode shows a
         * notification tip for the room owner. An official channel card calls onOfficialRoomClick.
         * Any other card calls onRoomClick. The second capture must be a non-null Room in bell
         * mode. The third capture is cast only when not in bell mode.
         */
        @JvmStatic
        fun clickHandler3(listener: ACListenerS80S0300000_6, view: View?) {
            val liveEndCardWidget = listener.capture0 as LiveEndCardWidget
            var map: Map<String, String>? = null
            var str = ""
            if (liveEndCardWidget.isBellMode) {
                val room = listener.capture1 as Room
                val user: User? = room.owner
                // Bell mode needs an owner with follow info; otherwise the click does nothing.
                if (user != null && user.followInfo != null) {
                    val event: LogEventBuilder = LiveLog.event("livesdk_finish_bell_click")
                    event.setDataChannel(liveEndCardWidget.dataChannel)
                    event.addParam(UserService.getInstance().user().currentUserId, "user_id")
                    event.send()
                    val appCompatTextView: AppCompatTextView? = liveEndCardWidget.nicknameView
                    if (appCompatTextView != null) {
                        val text: CharSequence? = appCompatTextView.text
                        // The nickname is taken from the view only when it is non-empty; otherwise
                        // it stays "". It is used both as the dialog argument and in the formatted
                        // string.
                        if (text != null && text.length > 0) {
                            val nicknameView: AppCompatTextView? = liveEndCardWidget.nicknameView
                            str = nicknameView?.text.toString()
                        }
                    }
                    // The push status is passed to the dialog as an Int.
                    val intValue = user.followInfo.pushStatus.toInt()
                    val followLogParams = FollowLogParams()
                    followLogParams.anchorId = user.id.toString()
                    followLogParams.roomId = room.id.toString()
                    followLogParams.enterFrom = "live_end"
                    followLogParams.enterMethod = "live_cover"
                    // If the channel holds no bell-followed value, it is treated as false.
                    val bool = liveEndCardWidget.dataChannel.get(BellFollowedChannel::class.java) as Boolean?
                    val z = bool ?: false
                    ServiceManager.getService(IHostAction::class.java).showNotificationTipDialog(
                        UserDisplayUtils.getAvatarUrl(user), user.id.toString(), str, user.secUid, intValue,
                        liveEndCardWidget.tipDialogHost, ResUtils.getString(R.string.pc5, str), followLogParams, z,
                        NotificationTipCallback(user)
                    )
                }
            } else if ((listener.capture2 as EndCardData).isOfficialChannel) {
                // Both room paths pass the card's log extras, or null when the widget has no end
                // card data. If there is no end card listener, the click is ignored.
                val endCardListener: EndCardListener? = liveEndCardWidget.endCardListener
                if (endCardListener != null) {
                    val room2 = listener.capture1 as Room?
                    val endCardData: EndCardData? = liveEndCardWidget.endCardData
                    if (endCardData != null) {
                        map = endCardData.logExtras
                    }
                    endCardListener.onOfficialRoomClick(room2, "", true, map)
                    return
                }
            } else {
                val endCardListener: EndCardListener? = liveEndCardWidget.endCardListener
                if (endCardListener != null) {
                    val room3 = listener.capture1 as Room?
                    val endCardData: EndCardData? = liveEndCardWidget.endCardData
                    if (endCardData != null) {
                        map = endCardData.logExtras
                    }
                    endCardListener.onRoomClick(room3, "", true, map)
                    return
                }
            }
        }

        /**
         * Opens a profile from the end card. Normally this is the room owner's profile. On an
         * official channel card it is the channel user's profile, falling back to the owner when
         * the channel info or its user is missing.
         */
        @JvmStatic
        fun clickHandler4(listener: ACListenerS80S0300000_6, view: View?) {
            val liveEndCardWidget = listener.capture0 as LiveEndCardWidget
            val room = listener.capture1 as Room
            val isOfficialChannel = (listener.capture2 as EndCardData).isOfficialChannel
            var user: User? = room.owner
            if (isOfficialChannel) {
                val officialChannelInfo: OfficialChannelInfo? = room.officialChannelInfo
                if (officialChannelInfo != null) {
                    user = officialChannelInfo.channelUser
                    if (user == null) {
                        user = room.owner
                    }
                } else {
                    user = room.owner
                }
            }
            val hashMap = HashMap<String, String>(1)
            // If no user is resolved, this throws. The sec_user_id is sent as the only entry of
            // the extras map.
            hashMap["sec_user_id"] = user!!.secUid
            ServiceManager.getService(IActionHandlerService::class.java).showUserProfile(user.id, null, hashMap)
        }

        /**
         * Opens the star comment FAQ page, with clicks less than 1000 ms from the stored time
         * ignored. Example: stored 10000 and a click at 10600 is ignored. A click at 11000
         * proceeds and stores 11000. Ignored clicks do not move the stored time.
         */
        @JvmStatic
        fun clickHandler5(listener: ACListenerS80S0300000_6, view: View?) {
            if (Math.abs((listener.capture0 as LongHolder).element - System.currentTimeMillis()) >= 1000L) {
                (listener.capture0 as LongHolder).element = System.currentTimeMillis()
                val schemaBuilder = SchemaBuilder(LiveStarCommentSchemaConfig.getSettingValue().bubblePageFaq)
                val contentView: View? = (listener.capture1 as StarCommentPaymentDialog).contentView
                // The page height comes from the dialog's content view, converted by
                // ResUtils.px2dp and truncated to an integer. When there is no content view, 505
                // is used as the pixel input.
                schemaBuilder.appendParam("height", ResUtils.px2dp(contentView?.height ?: 505).toInt().toString())
                val context = listener.capture2 as Context?
                if (context != null) {
                    ServiceManager.getService(IActionHandlerService::class.java).handle(context, schemaBuilder.build())
                }
            }
        }

        /**
         * Flips the answer's checked state, then reports the question id, the answer value and the
         * new state. The new state is read after the flip. The answer value is taken from the
         * clicked view's tag, which must be a CascadeAnswer.
         */
        @JvmStatic
        fun clickHandler6(listener: ACListenerS80S0300000_6, view: View?) {
            val checked = (listener.capture0 as AnswerCheckView).isChecked
            (listener.capture0 as AnswerCheckView).setChecked(!checked)
            (listener.capture1 as QuestionAnswerListener).setAnswerSelected(
                (listener.capture2 as Question).questionId,
                (view!!.tag as CascadeAnswer).value,
                (listener.capture0 as AnswerCheckView).isChecked
            )
        }

        /**
         * Opens the battle rule page as a bottom popup. It runs only when the clicked view has a
         * context and the controller has a data channel. The popup is as wide as the screen in dp,
         * 402 dp high and has 8 dp corners.
         */
        @JvmStatic
        fun clickHandler7(listener: ACListenerS80S0300000_6, view: View?) {
            if (view != null && view.context != null) {
                val controller = listener.capture0 as BattleNoticeController
                if (controller.dataChannel != null) {
                    val context: Context = controller.context
                    val width = ResUtils.px2dp(ScreenUtils.getScreenWidth(context)).toInt()
                    val ruleUrl = (listener.capture2 as BattleNoticeRuleGuide).ruleUrl
                    val schemaBuilder: PopupSchemaBuilder = PopupSchemaFactory.create(ruleUrl)
                    val unit = SizeUnit.DP
                    schemaBuilder.setWidth(width, unit)
                    schemaBuilder.setHeight(402, unit)
                    schemaBuilder.setRadius(8, unit)
                    schemaBuilder.setGravity("bottom")
                    val schema = schemaBuilder.build().toString()
                    val service: IHybridContainerService? = ServiceManager.getService(IHybridContainerService::class.java)
                    if (service != null) {
                        service.openHybridPopup(context, schema, null)
                    }
                    // While an interaction is in progress, the battle rule guide flag is reset to
                    // false. This happens whether or not the popup service was available.
                    if (ServiceManager.getService(IInteractService::class.java).isInteracting()) {
                        LivePrefs.battleRuleGuideShown.setValue(false)
                    }
                }
            }
        }

        /**
         * Follows the captured user if not already followed, then shows a toast with the user's
         * name. The toast appears in both cases and does not wait for the request. A null user id
         * is sent as 0. Errors are dropped, and success is handled by a consumer bound to the
         * controller's data channel.
         */
        @JvmStatic
        fun clickHandler8(listener: ACListenerS80S0300000_6, view: View?) {
            val user = listener.capture0 as User?
            if (user != null) {
                val controller = listener.capture2 as BattleNoticeController
                if (!user.isFollowing) {
                    val roomId = controller.roomId
                    val channel: DataChannel? = controller.dataChannel
                    val userId: Long? = user.id
                    val userCenter: UserCenter = UserService.getInstance().user()
                    val builder = FollowActionBuilder<Any>()
                    builder.setUserId(userId ?: 0L)
                    builder.setRoomId(roomId)
                    userCenter.follow(builder.build()).observeOn(MainSchedulers.mainThread())
                        .subscribe(AfS159S0100000_6(channel, 279), ErrorConsumers.IGNORE)
                }
                val string = controller.context.getString(R.string.njz, UserDisplayUtils.getDisplayName(user))
                ToastUtils.showWithIcon(R.drawable.es6, ThemeUtils.getThemeMode(controller.context), string)
            }
        }

        /**
         * Opens the bulletin board sheet for the captured bulletin. The sheet gets a log map built
         * from the current room's log helper plus the request page chosen for the captured user.
         * The returned sheet is stored on the cell, and then the click is logged.
         */
        @JvmStatic
        fun clickHandler9(listener: ACListenerS80S0300000_6, view: View?) {
            val requestPage = ((listener.capture0 as BulletinBoardCell).bulletinPageHelper.value as BulletinPageHelper)
                .getRequestPage(listener.capture1 as User?)
            val pairs = arrayOf(
                Pair("anchor_id", LiveRoomLogHelper.getAnchorId().toString()),
                Pair("room_id", LiveRoomLogHelper.getRoomId().toString()),
                Pair("enter_from_merge", LiveRoomLogHelper.getEnterFromMerge()),
                Pair("enter_method", LiveRoomLogHelper.getEnterMethod()),
                Pair("action_type", LiveRoomLogHelper.getActionType()),
                Pair("request_page", requestPage)
            )
            val map = MapUtils.mapOf(*pairs)
            (listener.capture0 as BulletinBoardCell).bulletinSheet = ServiceManager.getService(IHostAction::class.java)
                .openBulletinPageWithSheet((listener.capture2 as BulletinData).bbId, "live_room_avatar_page", map)
            (listener.capture0 as BulletinBoardCell).logBulletinEvent(listener.capture2 as BulletinData, "click")
        }
    }

    /**
     * Dispatches on kind. A kind outside 0..14 does nothing.
     */
    override fun onClick(view: View?) {
        when (kind) {
            0 -> clickHandler0(this, view)
            1 -> clickHandler1(this, view)
            2 -> clickHandler2(this, view)
            3 -> clickHandler3(this, view)
            4 -> clickHandler4(this, view)
            5 -> clickHandler5(this, view)
            6 -> clickHandler6(this, view)
            7 -> clickHandler7(this, view)
            8 -> clickHandler8(this, view)
            9 -> clickHandler9(this, view)
            10 -> clickHandler10(this, view)
            11 -> clickHandler11(this, view)
            12 -> clickHandler12(this, view)
            13 -> clickHandler13(this, view)
            14 -> clickHandler14(this, view)
            else -> return
        }
    }
}
