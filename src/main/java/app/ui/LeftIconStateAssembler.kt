/*
 * Chooses which side icon or button, if any, appears beside each chat message, and records a
 * reply-to-sticker recommendation before rendering. prepareMessages runs over the list first. When
 * the reply-to-sticker switch is on, it scans a limited prefix of messages not sent by self for
 * eligible stickers. It writes the chosen message into the recommendation view model and stores
 * its order index in that model's Keva store. It then hands the same list to the add-to-favorites
 * view model. buildSkeleton maps one message to a MessageLeftIconState through an ordered chain of
 * checks, and reads that view model state back through shouldShowReplyToSticker.
 */
package app.ui

import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.im.common.experiment.ImReplyToStickerSettings
import com.ss.android.ugc.aweme.im.message.content.GifContent
import com.ss.android.ugc.aweme.im.message.content.adapter.getOrParseJsonContent
import com.ss.android.ugc.aweme.im.message.template.card.VoiceMessageTemplate
import com.ss.android.ugc.aweme.im.message.template.component.AttachmentTypeComponent
import com.ss.android.ugc.aweme.im.saas.host.api.camera.IMCameraBridgeApi
import com.ss.android.ugc.aweme.im.sdk.chat.data.model.AddToFavorites
import com.ss.android.ugc.aweme.im.sdk.chat.data.model.ErrorIcon
import com.ss.android.ugc.aweme.im.sdk.chat.data.model.ForwardOrReply
import com.ss.android.ugc.aweme.im.sdk.chat.data.model.LoadingIcon
import com.ss.android.ugc.aweme.im.sdk.chat.data.model.MessageLeftIconState
import com.ss.android.ugc.aweme.im.sdk.chat.data.model.NoButton
import com.ss.android.ugc.aweme.im.sdk.chat.data.model.OpenGreetingCard
import com.ss.android.ugc.aweme.im.sdk.chat.data.model.QuickLiveReact
import com.ss.android.ugc.aweme.im.sdk.chat.data.model.ReplyToSticker
import com.ss.android.ugc.aweme.im.sdk.chat.data.model.VoiceTranscribeIcon
import com.ss.android.ugc.aweme.im.sdk.chat.data.model.VoiceTranscribeText
import com.ss.android.ugc.aweme.im.sdk.chat.feature.replytosticker.ReplyToStickerRecommendationViewModel
import com.ss.android.ugc.aweme.im.sdk.chat.feature.voice.IMVoiceTranscriptViewModel
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.base.SkeletonLayoutAssembler
import com.ss.android.ugc.aweme.im.sdk.chat.ui.slots.SideMessageStatusReusedSkeletonUISlot
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi
import com.ss.android.ugc.aweme.im.sticker.api.viewmodel.IAddStickerToFavViewModel
import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.MixStudioEntranceControl

/**
 * Reads feature switches and view models through the given layout assembler on each call rather
 * than caching them, so results follow the current values of those stores.
 */
class LeftIconStateAssembler(val assembler: SkeletonLayoutAssembler) : ReusedSkeletonAssembler<SideMessageStatusReusedSkeletonUISlot, MessageLeftIconState>(
    ReusedSkeletonFactory(SideMessageStatusReusedSkeletonUISlot::class, AssemSlotKey.SIDE_MESSAGE_STATUS)) {

    override fun prepareMessages(list: List<Message2>) {
        // The switch store may be absent, and the strategy's default enablement is then used;
        // buildSkeleton repeats this same check at step 5.
        val ff2 = (assembler.featureSwitchStore.value as FeatureSwitchStore?)?.isEnabled(AiMojiEntranceStrategy.REPLY_TO_STICKER) ?: AiMojiEntranceStrategy.REPLY_TO_STICKER.defaultEnable
        if (ff2) {
            val rv = assembler.replyToStickerViewModel.value as ReplyToStickerRecommendationViewModel
            val limit = (ImReplyToStickerSettings.config.value as ImReplyToStickerSettings.Config).messageLookupLimit
            // Only the first messageLookupLimit entries of the list are inspected, and messages
            // sent by self are skipped.
            for (msg in ListUtils17.take(list, limit)) {
                if (MessageHelper2.isSelfSent(msg)) continue
                val orderIndex = msg.orderIndex
                // Reads the order index stored for this conversation under a key built from the
                // conversation id; without a conversation id the floor is 0. It is re-read on each
                // iteration, so an index stored earlier in the same loop raises the floor for the
                // messages that follow.
                val lastOrderIndex = run {
                    val conversationId = (rv.hierarchyData.value as ChatCommonHierarchyData?)?.sessionInfo?.conversationId ?: return@run 0L
                    val keva = rv.keva.value as Keva
                    keva.getLong(StringBuilderUtils.release(StringBuilderUtils.newBuilder()
                        .append("last_message_index_").append(conversationId)), 0L)
                }
                // Older messages are skipped, but an equal index passes: with 40 stored, order
                // index 35 is skipped and 40 is checked again.
                if (orderIndex < lastOrderIndex) continue

                // 判断该消息是否为可回复的贴纸
                val isStickerMatch = run {
                    // Type 5 messages match when their content is a GifContent with a sticker id,
                    // passes StickerValidator and has content type 502 or 503; otherwise they fall
                    // through to the type 1805 check and fail it.
                    if (msg.msgType == 5) {
                        val content = msg.getOrParseJsonContent()
                        if (content is GifContent && content.stickerId != null && StickerValidator.isValid(msg)) {
                            val type = content.type
                            if (type == 502 || type == 503) return@run true
                        }
                    }
                    // For type 1805, the template extras must hold a sticker type that parses as
                    // an integer, and a story attachment rules the message out.
                    if (msg.msgType != 1805) return@run false
                    val tmpl = TemplateParser.parse(msg) ?: return@run false
                    val extras = tmpl.baseRequestComponent.queryData.extras
                    val stickerType = extras["a:sticker_type"] ?: return@run false
                    val intVal = LongParser.parseIntOrNull(stickerType) ?: return@run false
                    if (tmpl.baseAttachment != null) {
                        val attachment = tmpl.baseAttachment
                        if (attachment?.type == AttachmentTypeComponent.ATTACHMENT_TYPE_STORY) return@run false
                    }
                    // A static AI-moji sticker matches when the sticker set already exists, or
                    // when the message is not excluded from the mix studio and its entrance
                    // control can show; if neither holds, it still reaches the set-id test below.
                    if (intVal == StickerType5.AIMOJI_STICKER_STATIC.type) {
                        if (IMStickerApi.get().imSocialAvatarService.getStickerSetState(null, null) is StickerSetCreated) return@run true
                        if (!MessageHelper2.isExcludedFromMixStudio(msg)) {
                            val mixStudio = rv.mixStudioEntranceControl.value as MixStudioEntranceControl?
                            if (mixStudio != null && mixStudio.canShow()) return@run true
                        }
                    }
                    // Tenor stickers with the reply flag on, and photo comment stickers with their
                    // flag on, match outright; any other sticker matches only if its
                    // a:sticker_set_id extra is in the configured stickerSetIdList.
                    if ((intVal != StickerType5.INHOUSE_TENOR.type || !ReplyFeatureFlags.isFeatureEnabled()) &&
                        (intVal != StickerType5.PHOTO_COMMENT_STICKER.type || !FeatureFlags52.isPhotoCommentStickerEnabled())) {
                        val stickerSetId = extras["a:sticker_set_id"]
                        ListUtils17.contains((ImReplyToStickerSettings.config.value as ImReplyToStickerSettings.Config).stickerSetIdList, stickerSetId)
                    } else {
                        true
                    }
                }

                // Each match overwrites the recommendation, so the last match within the limit
                // wins. The shown flag is cleared only when the recommended message id changes, so
                // re-scanning the same message keeps its shown state. Its order index then becomes
                // the stored floor.
                if (isStickerMatch) {
                    val lastRec = rv.recommendedMessage
                    if (lastRec == null || lastRec.msgId != msg.msgId) {
                        rv.recommendationShown = false
                    }
                    rv.recommendedMessage = msg
                    val idx = msg.orderIndex
                    (rv.hierarchyData.value as ChatCommonHierarchyData?)?.sessionInfo?.conversationId?.let {
                        val keva = rv.keva.value as Keva
                        keva.storeLong(StringBuilderUtils.release(StringBuilderUtils.newBuilder()
                            .append("last_message_index_").append(it)), idx)
                    }
                }
            }
        }
        // Runs whether or not the reply-to-sticker switch is on, and passes the whole list rather
        // than just the inspected prefix.
        if (ImStickerFavSenderFlag.isStickerFavSenderEnabled()) {
            (assembler.addStickerToFavViewModel.value as IAddStickerToFavViewModel).prepare(list)
        }
    }

    /**
     * Checks run in a fixed priority order, and the first one that matches decides the state, so
     * reordering them changes which icon wins when several apply. NoButton carries false in the
     * high-risk case and the final fallback, and true in the earlier exits.
     */
    override fun buildSkeleton(i: Int, msg: Message2, list: List<*>): SlotContent<MessageLeftIconState> {
        // 1. 发送中/失败
        if (MessageHelper2.isSelfSent(msg)) {
            // For self-sent messages, status 3 gives ErrorIcon, and statuses 0 and 1 give
            // LoadingIcon when the type and ReplyFlagHolder condition below holds; any other
            // status falls through to the next checks.
            if (msg.msgStatus == 3) return SlotContent(ErrorIcon, true)
            if ((msg.msgStatus == 1 || msg.msgStatus == 0) &&
                (msg.msgType == 1818 || msg.msgType != 1813 || (ReplyFlagHolder.enabled.value as Boolean))) {
                return SlotContent(LoadingIcon, true)
            }
        }
        // 2. 非成功状态
        if (!msg.isSuccessStatus()) return SlotContent(NoButton, true)

        // 3. 列表状态未开启侧边按钮
        val chatState = assembler.messageListViewModel.value.state as MessageListVmState
        if (!chatState.sideButtonEnabled) { return SlotContent(NoButton, true) }

        // 4. 非举报页
        val sessionInfo = assembler.hierarchyData()?.sessionInfo
        if (sessionInfo != null && sessionInfo.isReportPage()) return SlotContent(NoButton, true)

        // 5. 引用贴纸机会
        val isReplyToStickerOn = (assembler.featureSwitchStore.value as FeatureSwitchStore?)?.isEnabled(AiMojiEntranceStrategy.REPLY_TO_STICKER) ?: AiMojiEntranceStrategy.REPLY_TO_STICKER.defaultEnable
        // Comes before the greeting card, favorites, quick reaction and forward/reply checks, so a
        // message for which shouldShowReplyToSticker is true shows ReplyToSticker even when those
        // would also apply.
        if (isReplyToStickerOn && (assembler.replyToStickerViewModel.value as ReplyToStickerRecommendationViewModel).shouldShowReplyToSticker(msg)) {
            return SlotContent(ReplyToSticker, true)
        }

        // 6. 贺卡
        if (ReplyFlagGate.isEnabled() && msg.scene == "greeting_card" && !MessageHelper2.isSelfSent(msg)) return SlotContent(OpenGreetingCard, true)

        // 7. 高风险会话
        val si2 = assembler.hierarchyData()?.sessionInfo
        // A high-risk conversation blocks every later button, including forward/reply and voice
        // transcription, but reply-to-sticker and greeting card are checked earlier and can still
        // appear.
        if (si2 != null && si2.isHighRiskConversation()) return SlotContent(NoButton, false)

        // 8. 添加到最爱
        if (MessageHelper2.isSelfSent(msg) && ImStickerFavSenderFlag.isStickerFavSenderEnabled()) {
            // Offered only on self-sent messages, and decided by the favorites view model that
            // prepareMessages fed with the list.
            if ((assembler.addStickerToFavViewModel.value as IAddStickerToFavViewModel).shouldShowAddToFav(msg)) return SlotContent(AddToFavorites, true)
        }

        // 9. 快速反应
        val si3 = assembler.hierarchyData()?.sessionInfo
        // Needs session info plus the camera's current display status; without session info this
        // step is skipped.
        if (si3 != null && ChatRoomMessageUiPolicy.canShowLiveQuickReaction(
                msg, si3, (assembler.cameraViewModel.value.state as ChatRoomCameraState).displayStatus
            )) return SlotContent(QuickLiveReact, true)

        // 10. 转发/回复
        val showForwardOrReply = when (msg.msgType) {
            // Types 8 and 11 never get forward/reply, types 22, 72, 81, 3001, 25 and 26 always do,
            // and unlisted types fall to false.
            8, 11 -> false
            22, 72, 81 -> true
            1809 -> {
                // Type 1809 needs its conversation to exist in the TikTok social IM conversation
                // list with forwarding not disabled, so an unknown conversation gives false.
                val conversation = ConversationListModel.get(ImBizType.TIKTOK_SOCIAL_IM).getConversation(msg.conversationId)
                conversation != null && !ConversationHelper.isForwardDisabled(conversation)
            }
            2000 -> run {
                // Type 2000 needs a response component whose content menus hold both quick_forward
                // and forward; either one alone gives false.
                val template = TemplateParser.parse(msg) ?: return@run false
                val responseComponent = template.baseResponseComponent
                responseComponent != null && responseComponent.contentMenus.contains("quick_forward") &&
                    responseComponent.contentMenus.contains("forward")
            }
            3001, 25, 26 -> true
            // Type 1801 is offered unless its scene is one of the five listed.
            1801 -> msg.scene !in listOf("now_bonus_invite", "now_invite", "now_signup", "point_of_interest", "now_post")
            1802, 1803 -> run {
                // Received messages need the forward-download gate on, the im_live_reaction_mvp
                // setting not equal to 1, and no photo-swap reply mask from the camera bridge; a
                // missing bridge leaves replyType null, which passes. Self-sent messages go
                // straight to the restriction check.
                if (!MessageHelper2.isSelfSent(msg)) {
                    if (!ForwardDownloadGate.isForwardDownloadEnabled() ||
                        SettingsManager2.getPrimaryProvider().getIntValue(31744, 0, "im_live_reaction_mvp", true) == 1) {
                        return@run false
                    }
                    val api = IMCameraBridgeApi.get()
                    val replyType = if (api != null) {
                        val template = TemplateParser.parse(msg)
                        api.getReplyType(msg, template?.let { CameraTemplateMapper.toCameraTemplate(it) })
                    } else {
                        null
                    }
                    if (replyType == CameraReplyType.PHOTO_SWAP_REPLY_MASK) return@run false
                }
                // Both received and self-sent messages end here, and forward/reply shows unless
                // ReplyTemplateChecker restricts the parsed template.
                !ReplyTemplateChecker.isRestricted(TemplateParser.parse(msg))
            }
            else -> false
        }
        if (showForwardOrReply) return SlotContent(ForwardOrReply, true)

        // 11. 语音转写
        if (msg.msgType == 1813 && VoiceMessageServiceProxy.isTranscribeEnabled()) {
            val transcribingMsgId = (assembler.voiceTranscriptViewModel.value as IMVoiceTranscriptViewModel).transcribingMsgId
            // Only the message currently being transcribed, matched by id, gets a transcription
            // state, and only while TranscribeLogger.disabled is false.
            if (transcribingMsgId != null && transcribingMsgId == msg.msgId && !TranscribeLogger.disabled) {
                val bubbleWave = (TemplateParser.parse(msg) as VoiceMessageTemplate?)?.audioWaveComponent
                val speed = VoiceWaveCalculator.calculate(msg, bubbleWave)
                // The value computed from the message and its wave component picks the state: 19
                // gives VoiceTranscribeText, while 20 or more gives VoiceTranscribeIcon.
                if (speed < 20) return SlotContent(VoiceTranscribeText, true)
                return SlotContent(VoiceTranscribeIcon, true)
            }
        }
        // Reached when no rule matched, including voice messages that are not the one being
        // transcribed.
        return SlotContent(NoButton, false)
    }
}
