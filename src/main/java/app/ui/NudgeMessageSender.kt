/*
 * Sends nudge messages into a chat and builds the parameter maps that go with them. sendNudge
 * records a key in the shared NudgeCache, asks the cache whether the request may go out, reports
 * the action, and then takes one of two paths: a sticker template message when ReactionGate is on,
 * or an emoji GIF message otherwise. Both paths store a send timestamp in NudgeCache, attach the
 * maps from buildExtraParams and buildBaseParams, and send through ImSettingsProvider. A back
 * nudge then posts an event, and a toast is shown when a click delegate is given. getMessageType
 * reads the same gate, so the reported message type matches the path taken.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.common.model.BaseContact
import com.ss.android.ugc.aweme.im.common.model.SetSticker
import com.ss.android.ugc.aweme.im.common.model.StickerUrlStruct
import com.ss.android.ugc.aweme.im.contacts.api.IMContactApi
import com.ss.android.ugc.aweme.im.lightinteract.api.platform.service.ILightInteractionPlatformService
import com.ss.android.ugc.aweme.im.message.content.BaseContent
import com.ss.android.ugc.aweme.im.message.template.component.BaseRequestComponent
import com.ss.android.ugc.aweme.im.message.template.component.PreviewHintComponent
import com.ss.android.ugc.aweme.im.message.template.component.QueryDataComponent
import com.ss.android.ugc.aweme.im.message.template.component.TextComponent
import com.ss.android.ugc.aweme.im.sdk.chat.feature.nudge.IMNudgeAndStreakService
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi
import com.ss.android.ugc.tiktok.lite.R
import java.util.Collections
import java.util.LinkedHashMap

object NudgeMessageSender : ImNudgeService {

    /**
     * Posts an ImEvent for the conversation with code 2, whereas sendNudge posts code 1 with the
     * source tag after a back nudge.
     */
    override fun notifyStateChange(conversationId: String?) {
        EventBus2.post(ImEvent(conversationId, 2))
    }

    override fun sendNudgeWithText(
        request: NudgeRequest,
        text: String?,
        params: MessageParams,
        clickDelegate: ClickDelegateHolder?,
        expectedRequestId: String?
    ): Boolean {
        // The text goes through ConversationIdUtil.getSettingString. The result is handed to the
        // shared nudge service with the boolean argument fixed to false, and the service's answer
        // is returned as is.
        val builder = ConversationIdUtil.getSettingString(text)
        return IMNudgeAndStreakService.INSTANCE.sendMessage(request, false, builder, params, clickDelegate, expectedRequestId)
    }

    override fun sendNudge(
        request: NudgeRequest,
        isBackNudge: Boolean,
        sourceTag: String?,
        params: MessageParams,
        clickDelegate: ClickDelegateHolder?,
        expectedRequestId: String?
    ): Boolean {
        // The gate is read only once here, so a single call stays on one path from start to
        // finish.
        val stickerEnabled = ReactionGate.isEnabled()
        val cache = NudgeCache
        // The key is added before the check below, so it is recorded even when the send is
        // rejected. Scene X, target user 42 and no reference video give "X_42_", with a trailing
        // underscore.
        cache.recentKeys.add(NudgeHelper.buildKey(request))

        // The check uses expectedRequestId and falls back to sourceTag only when that is null. A
        // false result sends nothing and shows no toast.
        if (!cache.check(request.key, expectedRequestId ?: sourceTag)) return false

        run {
            // When the platform service or its reporter is missing, the report is skipped and the
            // send goes on.
            val service = pluggableSpiForReal(ILightInteractionPlatformService::class.java)
            val reporter = service?.reporter
            reporter?.report("nudge")
        }

        // Sticker variant: the nudge is sent as a sticker template message
        if (stickerEnabled) {
            // If the service or its "v1_basic_nudge_src" resource is missing, the model keeps a
            // null uri and url list, and the sticker is still built and sent.
            val model = UrlModel()
            val lightInteractionService = pluggableSpi(ILightInteractionPlatformService::class.java)
            if (lightInteractionService != null) {
                val resource = lightInteractionService.getCommonResource("v1_basic_nudge_src")
                model.uri = resource?.stickerSetMsg?.stickerUri
                model.urlList = resource?.stickerSetMsg?.stickerUrl?.let { Collections.singletonList(it) }
            }
            // The sticker id and set id both come from the shared config and are passed to the
            // SetSticker constructor.
            val stickerType = StickerType.ANIMATED.type
            val stickerId = NudgeStickerSetConfigHolder.getConfig().stickerId
            val stickerSetId = NudgeStickerSetConfigHolder.getConfig().stickerSetId
            val urlStruct = StickerUrlStruct(null, model, null, null)
            val sticker = SetSticker(
                stickerId, null, null, urlStruct, null,
                stickerSetId, 0L, stickerType, null, null, null, null,
                null
            )

            val stickerCache = NudgeCache
            // The timestamp key is the request key plus the same id used in the check, so key "k1"
            // with sourceTag "chat" and no expectedRequestId is stored under "k1_chat".
            stickerCache.timestamps[StringBuilderUtils.finish(
                StringBuilderUtils.newBuilder()
                    .append(request.key).append('_').append(expectedRequestId ?: sourceTag)
            )] = System.currentTimeMillis()

            val extraParams = buildExtraParams(isBackNudge, params)
            val baseParams = buildBaseParams(isBackNudge, params)
            val nudgeService = IMNudgeAndStreakService.INSTANCE
            val extParams = mutableMapOf("a:src" to nudgeService.getNudgeLabel(isBackNudge))

            // The nickname comes from the local contact database only. When no contact is found,
            // an empty string is used in the extras and in the preview hint.
            val contact: BaseContact? = IMContactApi.instance.userRepo.queryContact(request.targetUserId, null, "im_local_db")
            val nickName = contact?.nickName
            val stickerMessageService = IMStickerApi.get().imStickerMessageService
            val context: Context = AppContextHolder.context
            val template = stickerMessageService.createStickerTemplate(sticker, context, request.attachment, nickName, null)
            // The template's query extras are copied into a LinkedHashMap, so merging does not
            // touch the template's own map and insertion order is kept. Entries from
            // buildStickerExtras replace any extras with the same key.
            val queryExtras = LinkedHashMap(template.baseRequestComponent.queryData.extras)
            queryExtras.putAll(nudgeService.previewHelper.buildStickerExtras(sticker, request.attachment, nickName ?: ""))
            val attachmentType = request.attachment?.type
            val previewHelper = nudgeService.previewHelper
            val templateStickerId = sticker.stickerId
            // The helper's hint is used only when both sticker id and set id are non-null and the
            // helper returns a hint. In every other case the template's own hint stays.
            var previewHint: PreviewHintComponent? = if (templateStickerId != null) {
                val setId = sticker.setId
                if (setId != null) {
                    previewHelper.buildPreviewHint(templateStickerId, setId, attachmentType, nickName ?: "", isBackNudge, context)
                        ?: template.previewHintComponent
                } else {
                    template.previewHintComponent
                }
            } else {
                template.previewHintComponent
            }

            // A back nudge adds the nickname preview key and two fixed preview ids to the extras.
            // It also replaces the preview hint no matter what was chosen above.
            if (isBackNudge) {
                val previewKeys = PreviewKeysBuilder()
                previewKeys.add("dm_nudge_back_bottom_baner", Collections.singletonList(nickName ?: ""))
                val backExtras = LinkedHashMap(previewKeys.build())
                backExtras["receiver_preview"] = "dm_nudgeback_inapp_banner"
                backExtras["quote_preview"] = "dm_nudge_quoted_sticker_status"
                queryExtras.putAll(backExtras)
                previewHint = PreviewHintComponent(
                    TextComponent(context.getString(R.string.gz3, nickName), null, null),
                    TextComponent(context.getString(R.string.gz8), null, null),
                    TextComponent(context.getString(R.string.gz7), null, null)
                )
            }

            // The copy swaps only the preview hint and the request component. Every other part of
            // the template is carried over.
            val queryData = QueryDataComponent.withExtras(template.baseRequestComponent.queryData, queryExtras)
            val stickerTemplate = template.copy(
                previewHintComponent = previewHint,
                baseRequestComponent = BaseRequestComponent(queryData)
            )
            // An attachment takes priority over the back flag, so a back nudge with an attachment
            // is sent as "nudge_reference".
            val messageScene = when {
                request.attachment != null -> "nudge_reference"
                isBackNudge -> "nudge_back"
                else -> "nudge"
            }

            // Only this sticker path sets messageScene and a template. The GIF path below sets
            // content instead.
            ImSettingsProvider.buildImSettings().also {
                it.config.sourceTag = sourceTag
                it.setTemplate(stickerTemplate)
                it.config.referenceInfo = request.referenceInfo
                it.config.messageScene = messageScene
                it.config.extParams = extParams
                it.config.localExtras = LinkedHashMap(extraParams)
                it.config.attributes = baseParams.toSparseArray()
            }.send()

            if (isBackNudge) EventBus2.post(ImEvent(sourceTag, 1))
            // The toast runs only after the message was handed to send.
            clickDelegate?.let { NudgeHelper.showNudgeToast(it, isBackNudge, request.scene) }
            return true
        }

        // This is the GIF path. It stores the timestamp under the same key format as the sticker
        // path.
        val cache2 = NudgeCache
        cache2.timestamps[StringBuilderUtils.finish(
            StringBuilderUtils.newBuilder()
                .append(request.key).append('_').append(expectedRequestId ?: sourceTag)
        )] = System.currentTimeMillis()

        // The visitor recording needs the gate to be on, the enter method to equal the profile
        // visitor list value, and visitorEntranceType to parse as an Int. If any of these fail,
        // the step is skipped silently.
        if (ProfileVisitorNudgeGate.isEnabled() && params.enterMethod == NudgeEnterMethod.PROFILE_VISITOR_LIST.value) {
            params.visitorEntranceType?.toIntOrNull()?.let { entranceValue ->
                ProfileVisitorApi.get().prepare()
                ProfileVisitorNudgeRecorder.recordNudge(sourceTag, ProfileVisitorEntrance.fromValue(entranceValue))
            }
        }

        // The reference video and its scene ordinal are attached only when hasReferenceVideo is
        // true and the content really is a ReferenceVideo. Otherwise a plain nudge emoji GIF is
        // sent.
        val content: BaseContent = if (request.hasReferenceVideo) {
            val refContent = request.referenceContent
            val refVideo = refContent as? BaseContent.ReferenceVideo
            if (refVideo != null) {
                val scene = request.referenceScene.ordinal
                EmojiGifConverter.toGifContent(NudgeEmojiConfig.nudgeEmoji).also {
                    it.setRefVideo(refVideo)
                    it.setReferenceScene(scene)
                }
            } else EmojiGifConverter.toGifContent(NudgeEmojiConfig.nudgeEmoji)
        } else {
            EmojiGifConverter.toGifContent(NudgeEmojiConfig.nudgeEmoji)
        }

        val extraParams = buildExtraParams(isBackNudge, params)
        val baseParams = buildBaseParams(isBackNudge, params)

        val extParams = mutableMapOf("a:src" to IMNudgeAndStreakService.INSTANCE.getNudgeLabel(isBackNudge))

        ImSettingsProvider.buildImSettings().also {
            it.config.sourceTag = sourceTag
            it.setContent(content)
            it.config.referenceInfo = request.referenceInfo
            it.config.extParams = extParams
            it.config.localExtras = LinkedHashMap(extraParams)
            it.config.attributes = baseParams.toSparseArray()
        }.send()

        if (isBackNudge) EventBus2.post(ImEvent(sourceTag, 1))
        clickDelegate?.let { NudgeHelper.showNudgeToast(it, isBackNudge, request.scene) }
        return true
    }

    /**
     * The gate is checked first, so with ReactionGate on even a back nudge reports STICKER.
     */
    @JvmStatic
    fun getMessageType(isBackNudge: Boolean): String = when {
        ReactionGate.isEnabled() -> MessageType4.STICKER.value
        isBackNudge -> MessageType4.NUDGE_BACK.value
        else -> MessageType4.NUDGE.value
    }

    /**
     * When extraMap is non-empty, the result holds only the light interaction name, because
     * buildBaseParams then carries the full set. A null or empty extraMap gives the full map, with
     * null fields sent as empty strings.
     */
    @JvmStatic
    fun buildExtraParams(isBackNudge: Boolean, params: MessageParams): Map<String, String> {
        val existingExtras = params.extraMap
        if (existingExtras != null && existingExtras.isNotEmpty()) {
            return mapOf("a:light_interaction_name" to if (isBackNudge) "v1_basic_nudge_back_src" else "v1_basic_nudge_src")
        }

        val result = mutableMapOf(
            "message_type" to getMessageType(isBackNudge),
            "enter_from" to (params.enterFrom ?: ""),
            "enter_method" to (params.enterMethod ?: ""),
            "message_from" to MessageSource2.NUDGE.value,
            "interaction_type" to (params.interactionInfo?.type ?: ""),
            "interaction_name" to (params.interactionInfo?.name ?: ""),
            "sticker_id" to NudgeStickerSetConfigHolder.getConfig().stickerId.toString(),
            "a:light_interaction_name" to if (isBackNudge) "v1_basic_nudge_back_src" else "v1_basic_nudge_src",
        )

        // Inbox search fields are added only when they are non-null and non-empty.
        params.inboxSearchPosition?.let { if (it.isNotEmpty()) result["inbox_search_position"] = it }
        params.inboxSearchCellType?.let { if (it.isNotEmpty()) result["inbox_search_cell_type"] = it }
        params.inboxSearchTabName?.let { if (it.isNotEmpty()) result["inbox_search_tab_name"] = it }
        // extensionMap is merged last, so its entries replace any fixed key of the same name.
        params.extensionMap?.let { result.putAll(it) }

        return result
    }

    @JvmStatic
    fun buildBaseParams(isBackNudge: Boolean, params: MessageParams): Map<String, String>? {
        // A null extraMap gives no base params at all, while an empty one still yields the full
        // set. The fixed keys are put after extraMap, so they replace caller values with the same
        // names.
        if (params.extraMap == null) return null
        return ParamsBuilder6().apply {
            params.extraMap?.let { putAll(it) }
            put("enter_method", params.enterMethod ?: "")
            put("message_type", getMessageType(isBackNudge))
            put("message_from", MessageSource2.NUDGE.value)
            put("interaction_type", params.interactionInfo?.type ?: "")
            put("interaction_name", params.interactionInfo?.name ?: "")
            put("sticker_id", NudgeStickerSetConfigHolder.getConfig().stickerId.toString())
            put("a:light_interaction_name", if (isBackNudge) "v1_basic_nudge_back_src" else "v1_basic_nudge_src")
        }.build()
    }
}
