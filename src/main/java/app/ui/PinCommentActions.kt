package app.ui

import android.app.Activity
import android.text.TextUtils
import com.bytedance.android.live.base.model.emoji.EmoteWithIndex
import com.bytedance.android.live.pin.PinMessageViewModel
import com.bytedance.android.live.publicscreen.impl.api.PublicScreenApi
import com.bytedance.android.livesdk.model.message.ChatMessage
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.collections.ListProtector
import kotlin.jvm.internal.AFwS245S0000000_17

class PinCommentActions<T : BaseView2> {

    companion object {

        // A pinned message counts as present but not on top.
        @JvmStatic
        fun checkPinnedState(
            message: ChatMessage3,
            pinVm: PinMessageViewModel?,
            adapter: PublicScreenAdapter4<*>,
            getPosition: Function1<ChatMessage3, Int>
        ): Pair<Boolean, Boolean> {
            val pos = getPosition.invoke(message) as Int
            val isPinned = if (pinVm != null) {
                val placeholder = pinVm.activePlaceholder
                (placeholder != null && placeholder.message === message) ||
                        pinVm.pinnedModel.let { pinModel -> pinModel != null && pinModel.item === message }
            } else {
                false
            }
            if (isPinned) return true to false
            return (pos != -1) to (pos != -1 && (adapter.mView as BaseView2).isVisible(pos))
        }

        @JvmStatic
        fun logLongPressClick(channel: DataChannel, action: String) {
            if (channel.cd0(AdminFlagChannel::class.java) == false) {
                LiveEventFactory.createEvent("livesdk_long_press_comment_click")
                    .apply {
                        setDataChannelLogs(channel)
                        putValue("au_u16_live_comment_privacy_panel", "current_panel_page")
                        putValue(action, "action")
                    }
                    .send()
            }
        }

        @JvmStatic
        fun logPinCommentClick(
            channel: DataChannel?,
            params: CommentAdapterHost,
            pinVm: PinMessageViewModel,
            trigger: MessageMeta?
        ) {
            if (channel == null || trigger == null) return
            try {
                LiveEventFactory.createEvent("livesdk_pin_comment_icon_click")
                    .apply {
                        setDataChannelLogs(channel)
                        putValue(if (params.isExtended) "1" else "0", "is_extended_comment_filed")
                        putValue(BroadcastUtils.getAdminType(params.room, channel), "admin_type")
                        putValue(
                            if (trigger.action == "click") "click_msg" else "long_press_msg",
                            "method"
                        )
                        val model = pinVm.pinnedModel
                        if (model != null) {
                            putValue(model.item is WhisperMessageItem, "is_whisper")
                        }
                    }
                    .send()
            } catch (_: Exception) {
            }
        }
    }

    fun toggleTranslate(
        item: ExpandableMessage,
        source: PublicAreaMessageItem<out ChatMessage2>,
        toUserId: Long,
        trigger: MessageMeta,
        params: CommentAdapterHost?,
        channel: DataChannel,
        pinVm: PinMessageViewModel,
        adapter: PublicScreenAdapter4<T>,
        getPosition: Function1<ChatMessage3, Int>
    ) {
        if (params == null || params.dataChannel == null) return

        if (item.isMentionedItem()) {
            item.setMentionedItem(false)
            checkPinnedState(item, pinVm, adapter, getPosition)

            LiveEventFactory.createEvent("livesdk_undo_translate_comment")
                .apply {
                    setDataChannelLogs(params.dataChannel)
                    putValue(if (params.isAnchor) "anchor" else "user", "user_type")
                    putValue("undo_translate", "click_icon")
                    putValue("comment", "click_position")
                    putValue(toUserId, "to_user_id")
                    putValue(trigger.action, "comment")
                    putValue(BroadcastUtils.getAdminType(params.room, channel), "admin_type")
                }
                .send()
        } else {
            if (TextUtils.isEmpty(item.renderedText)) {
                if (!item.isSelected && item.hasVisibleContent()) {
                    item.isSelected = true
                    getPosition.invoke(item)
                    val emoteIndex = StringBuilder()
                    var mentionedUserIds = ""
                    var mentionedSecUserIds = ""
                    if (source is CommentMessageItem) {
                        val msg = source.message as ChatMessage
                        mentionedUserIds =
                                msg.mentionUsers?.let {
                                    ListUtils10.joinWithLimit(it, ",", null, null, AFwS245S0000000_17.`get$arr$`(57), 30)
                                }.orEmpty()
                        mentionedSecUserIds =
                                msg.mentionUsers?.let {
                                    ListUtils10.joinWithLimit(it, ",", null, null, AFwS245S0000000_17.`get$arr$`(56), 30)
                                }.orEmpty()
                    }
                    if (source is BaseCommentMessageWidget) {
                        val emotes = source.emoteList
                        for (i in 0 until emotes.size) {
                            if (ListProtector.get(emotes, i) != null) {
                                if (emoteIndex.isNotEmpty()) emoteIndex.append(",")
                                emoteIndex.append((ListProtector.get(emotes, i) as EmoteWithIndex).index)
                            }
                        }
                    }
                    val api = ServiceLocator12.getInstance().getService(PublicScreenApi::class.java)
                    (api.translateComment(
                        item.content2?.toString().orEmpty(),
                        params.sourceLang,
                        params.targetLang,
                        item.messageId,
                        source.message.baseMessage.roomMessageHeatLevel,
                        mentionedUserIds,
                        mentionedSecUserIds,
                        emoteIndex.toString()
                    )
                        .observeOn(MainScheduler2.mainThread())
                        .subscribeOn(IoScheduler2.ioThread())
                        .`as`(LifecycleBinder5.lifecycleOf(params.lifecycleOwner)) as LifecycleSubscribeProxy)
                            .subscribe(
                                TranslationSuccessCallback(
                                    this,
                                    item,
                                    pinVm,
                                    adapter,
                                    getPosition,
                                    params,
                                    source,
                                    toUserId
                                ),
                                TranslationErrorCallback(
                                    item,
                                    getPosition,
                                    params,
                                    toUserId,
                                    source
                                )
                            )
                    LiveEventFactory.createEvent("livesdk_translate_comment_click")
                        .apply {
                            setDataChannelLogs(params.dataChannel)
                            putValue(if (params.isAnchor) "anchor" else "user", "user_type")
                            putValue(toUserId, "to_user_id")
                            putValue(
                                if (trigger.action == "click") "click_msg" else "long_press_msg",
                                "method"
                            )
                            putValue("comment", "click_position")
                            putValue(trigger.action, "comment")
                            putValue(
                                BroadcastUtils.getAdminType(params.room, channel),
                                "admin_type"
                            )
                        }
                        .send()
                }
            } else {
                item.setMentionedItem(true)

                LiveEventFactory.createEvent("livesdk_translate_comment_click")
                    .apply {
                        setDataChannelLogs(params.dataChannel)
                        putValue(if (params.isAnchor) "anchor" else "user", "user_type")
                        putValue(toUserId, "to_user_id")
                        putValue(
                            if (trigger.action == "click") "click_msg" else "long_press_msg",
                            "method"
                        )
                        putValue("comment", "click_position")
                        putValue(trigger.action, "comment")
                        putValue(BroadcastUtils.getAdminType(params.room, channel), "admin_type")
                    }
                    .send()

                val result = checkPinnedState(item, pinVm, adapter, getPosition)
                val isVisible = result.second
                val activity: Activity? = HostPageUtil.getActivityOrTop(params.context, false)

                LiveEventFactory.createEvent("livesdk_translate_comment")
                    .apply {
                        setDataChannelLogs(params.dataChannel)
                        putValue(if (params.isAnchor) "anchor" else "user", "user_type")
                        putValue(
                            if (item.sender.pinned) "pin_comment" else "normal",
                            "translate_type"
                        )
                        putValue(if (isVisible) "1" else "0", "is_top")
                        putValue(source.message.messageId, "message_id")
                        putValue(source.releaseInfo.releaseId, "message_release_id")
                        putValue(toUserId, "to_user_id")
                        putValue(
                            if (activity == null) {
                                "portrait"
                            } else {
                                getOrientationName(activity.requestedOrientation)
                            },
                            "room_orientation"
                        )
                    }
                    .send()
            }
        }
        logLongPressClick(channel, "translate")
    }
}
