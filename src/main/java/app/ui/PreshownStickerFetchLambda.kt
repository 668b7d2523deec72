/*
 * Runs as a coroutine block that gathers the chat's current state, asks the preshown sticker
 * service for the best-matching scene config, and publishes the result to the
 * MessageListFooterViewModel. The conversation, its last shown message, the sender's follow data,
 * the sticker service counters and stored timestamps are folded into one PreshownStickerState.
 * When a config comes back, the view model resolves it, and it may be shuffled, trimmed and given
 * a filled-in header before it is stored through setStateImmediate.
 */
package app.ui

import android.text.format.DateUtils
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.saas.host.api.im.IMHostApi
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.mesagelist.MessageListFooterViewModel
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PreshownStickerFetchLambda(private val conversationId: String, private val model: MessageListFooterViewModel, private val info: SessionInfo) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Each of the three exits below ends this trace with the same label.
        TraceLogger.begin("MessageListFooterViewModel@60fe.fetchPreshownSticker\$1")
        // This is the stored last-enter time for this conversation, compared in seconds below. It
        // is null when the setting is absent or does not parse.
        val lastTimestamp = ImSettingsHelper.getSettingValue(conversationId, "last_enter_chat_timestamp")
            .let { if (it != null) parseLongOrNull(it) else null }
        // The conversation task is launched on the view model's scope and not awaited, so it runs
        // alongside the rest of this block.
        model.assemVMScope.launch(block = ConversationCoroutineTask(conversationId))
        val fromPath: String? = null
        val chatBoxEntranceStickInfo = ConversationManager.getStore(ImBizType.TIKTOK_SOCIAL_IM).getConversation(conversationId)
        val fromUser = info.getSingleChatFromUser()
        val currentSeconds = System.currentTimeMillis() / 1_000L
        val serverTime = NumberUtils.unboxLongOrZero(IMHostApi.getImHostApi()?.serverTime)
        val followStatus = fromUser?.followStatus
        val followerStatus = fromUser?.followerStatus
        val type = chatBoxEntranceStickInfo?.conversationType
        val isOnlineWhenEnterChat = (info as? ChatInfo)?.isOnlineWhenEnterChat
        val isChatbotConversation = if (chatBoxEntranceStickInfo != null) ConversationHelper.isChatbotConversation(chatBoxEntranceStickInfo) else null
        val lastMsgType = chatBoxEntranceStickInfo?.getLastShowMessage()?.getMsgType()
        val preshownCount = IMStickerApi.getApi()?.imPreshownStickerService?.getPreshownCount()
        val lastFetchTime = IMStickerApi.getApi()?.imPreshownStickerService?.getLastFetchTime()
        // These are seconds since the last sticker fetch. With no recorded fetch it counts from
        // zero, so it equals currentSeconds.
        val fetchTime = currentSeconds - NumberUtils.unboxLongOrZero(lastFetchTime)
        val createdAt = chatBoxEntranceStickInfo?.getLastShowMessage()?.getCreatedAt() ?: 0L
        // createdAt is in milliseconds. For example, currentSeconds 1000 and createdAt 940_000
        // give 60.
        val lastMsgTime = currentSeconds - createdAt / 1_000L
        // The push label is used when present, and the enter method otherwise.
        val pushLabel = info.getPushLabel().takeIf { it != null } ?: info.getEnterMethod()
        val isRecommendedChat = (info as? ChatInfo)?.isRecommendedChat
        val todayLastTime = NumberUtils.unboxLongOrZero(IMStickerApi.getApi()?.imStickerMessageService?.getLastMessageTimestamp())
        // DateUtils.isToday takes milliseconds, so the 0 used for a missing timestamp reads as not
        // today.
        val isToday = DateUtils.isToday(todayLastTime)
        val isFromMaf = IMServiceProvider.getIMService(false).imMafService.isMafUser(fromUser?.uid)
        val lastShowMessage = chatBoxEntranceStickInfo?.getLastShowMessage()
        // This is true whenever a last message exists, except in a new group chat whose last
        // message is type 1816 and is a fake inline message.
        val showTimeShowMsg = lastShowMessage != null && (!info.isNewGroupChat || lastShowMessage.getMsgType() != 1816 || !InlineMessageHelper.isFakeInlineMsg(lastShowMessage))
        val appLaunchFormPush = info.getAppLaunchFrom()
        val outPushLabel = info.getOutPushLabel()
        // These are seconds since the last chat entry. A missing value or a stored -1 yields -1.
        val calculation = if ((lastTimestamp != null) && lastTimestamp != -1L) {
            val sub = currentSeconds - lastTimestamp
            sub
        } else {
            -1L
        }
        val lastSelfSendTime = chatBoxEntranceStickInfo?.localExt?.get("LAST_SELF_MSG_SNEND_TIME")
        val parsedLong = lastSelfSendTime?.let { parseLongOrNull(it) }
        // The stored self-send time is in milliseconds. For example, currentSeconds 1000 and
        // 990_000 give 10, and a missing or unparsable value gives -1.
        val latency = if (parsedLong == null) -1L else currentSeconds - parsedLong / 1_000L
        // This is true only for group chats whose last added-member time, converted from ms to
        // seconds, is later than the last-enter time. A missing last-enter time counts as 0.
        val hasNewGroupMember = chatBoxEntranceStickInfo != null && chatBoxEntranceStickInfo.isGroupChat && {
            val convId = chatBoxEntranceStickInfo.getConversationId()
            val addStr = convId?.let {
                ImSettingsHelper.getSettingValue(it, "last_added_member_timestamp")
            }
            val addTime = addStr?.let { parseLongOrNull(it) }
            if (addTime != null) (lastTimestamp ?: 0L) < addTime / 1_000L else false
        }()
        val preshownInfoData = PreshownStickerState(currentSeconds, serverTime, fromPath, followStatus, followerStatus, type, isOnlineWhenEnterChat, isChatbotConversation, lastMsgType, preshownCount, fetchTime, isToday, lastMsgTime, pushLabel, isRecommendedChat, isFromMaf, showTimeShowMsg, appLaunchFormPush, outPushLabel, calculation, latency, hasNewGroupMember)
        val api = IMStickerApi.getApi().imPreshownStickerService
        // The service picks the best scene for this state, starting from its current scene id.
        val bestScene = api.resolveConfig(preshownInfoData, api.currentSceneId, true)
        val config = bestScene?.config
        // With no config, the footer state is left unchanged.
        if (config == null) {
            TraceLogger.end("MessageListFooterViewModel@60fe.fetchPreshownSticker\$1")
            return
        }
        val resolvedConfig = model.resolvePreshownStickers(config)
        val randomize = config.shouldRandomizeStickers
        // Randomizing happens only when the config asks for it and the player settings flag is
        // off. Otherwise the resolved config is published as is.
        if (randomize == true && !PlayerSettingsHolderN.lazyFlag.value) {
            val stickerList = resolvedConfig.preshownStickerItem?.shuffled()
            // A positive display count caps the shuffled list. For example, 5 items with a count
            // of 3 keep 3, and a count of 0 or null keeps all of them.
            val maxCount = resolvedConfig.displayStickersCount?.takeIf { it > 0 }
            val finalStickers = if (maxCount != null) stickerList?.take(maxCount) else stickerList
            val rawHeader = resolvedConfig.headerText
            val replacedHeader = if (rawHeader != null) {
                // Only headers containing the {s_newGroupMember} placeholder get the stored
                // last-added member name. Other headers leave replacedHeader null.
                if (rawHeader.contains("{s_newGroupMember}")) {
                    val value = model.sessionInfoState.value as ChatCommonHierarchyData?
                    val convId = value?.sessionInfo?.getConversationId() ?: ""
                    val memberName = ImSettingsHelper.getSettingValue(convId, "last_added_member_name") ?: ""
                    rawHeader.replace("{s_newGroupMember}", memberName)
                } else {
                    null
                }
            } else {
                null
            }
            // an empty replacement keeps the configured header text
            val headerText = if (replacedHeader != null && replacedHeader.isNotEmpty()) replacedHeader else rawHeader
            val newConfig = resolvedConfig.copy(headerText = headerText, preshownStickerItem = finalStickers)
            // The model's sceneId is overwritten only by a non-null id, so a config without one
            // keeps the previous scene.
            val sceneIdChanged = newConfig.sceneId != null
            if (sceneIdChanged) {
                model.sceneId = newConfig.sceneId
            }
            model.setStateImmediate(ChatActionLambda5(newConfig, 281))
            TraceLogger.end("MessageListFooterViewModel@60fe.fetchPreshownSticker\$1")
            return
        }
        // This uses the same sceneId rule as the randomized path, applied to the unmodified
        // resolved config.
        val changed = resolvedConfig.sceneId != null
        if (changed) {
            model.sceneId = resolvedConfig.sceneId
        }
        model.setStateImmediate(ChatActionLambda5(resolvedConfig, 281))
        TraceLogger.end("MessageListFooterViewModel@60fe.fetchPreshownSticker\$1")
    }
}
