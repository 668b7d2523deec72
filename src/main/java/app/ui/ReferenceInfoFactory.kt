/*
 * Builds the protocol ReferenceInfo for quoting a message: a ReferenceInfoHint describing the
 * quoted message is serialized to JSON and set on a ReferenceInfoEditor together with the
 * message's id, type and previous status.
 */
package app.ui

import com.bytedance.im.core.proto.ReferenceInfo
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.common.model.ReferenceInfoHint
import com.ss.android.ugc.aweme.im.lightinteract.api.platform.service.ILightInteractionPlatformService

/**
 * 主要处理不同需求的 ReferenceInfo 构建逻辑
 */
object ReferenceInfoFactory {

    @StrategyMarker
    fun buildReferenceInfo(referenceMessage: ChatMessage): ReferenceInfo {
        // Preview text comes only from messages with content PB and falls back to an empty string,
        // so attachMeta and extra are never null.
        val preview = (if (referenceMessage.hasContentPb()) {
            referenceMessage.templateAttr?.getPreviewHintComponent()?.quotePreviewText?.text
        } else {
            null
        }).orEmpty()
        val hint = ReferenceInfoHint(
            content = referenceMessage.content ?: "",
            refUid = referenceMessage.sender.toString(),
            refSecUid = referenceMessage.secSender,
            type = referenceMessage.msgType,
            refChannel = referenceMessage.ext["a:src"] as String?,
            simpleHost = referenceMessage.content.orEmpty(),
            attachMeta = preview,
            extInfo = pluggableSpi(ILightInteractionPlatformService::class.java)?.getReferenceExtInfoJson(referenceMessage),
        )
        return ReferenceInfoEditor().also {
            it.info = GsonUtils.toJson(hint, escapeHTML = false)
            it.msgId = referenceMessage.msgId
            it.msgType = referenceMessage.msgType.toLong()
            it.prevStatus = referenceMessage.messageStatus
            it.extra = preview
        }.build()
    }

}
