package app.ui

import com.ss.android.ugc.aweme.im.message.content.BaseContent
import com.ss.android.ugc.aweme.im.message.content.GifContent
import com.ss.android.ugc.aweme.im.message.template.card.BaseTemplate
import com.ss.android.ugc.aweme.im.message.template.component.AttachmentComponent
import kotlin.jvm.internal.AFwS214S0000000_33

internal object LightInteractionTemplateProvider : TemplateFactory {
    val messageTemplates: Lazy<MutableMap<Long, BaseTemplate>> = lazy(AFwS214S0000000_33.`get$arr$`(29))
    val stickerTemplates: Lazy<MutableMap<String, BaseTemplate>> = lazy(AFwS214S0000000_33.`get$arr$`(31))
    val referenceTemplates: Lazy<MutableMap<Long, ReferenceVideoTemplate2?>> = lazy(AFwS214S0000000_33.`get$arr$`(30))
    val extraCache: Lazy<MutableMap<String, String?>> = lazy(AFwS214S0000000_33.`get$arr$`(32))

    fun clearCaches() {
        LightInteractionTemplateProvider.stickerTemplates.value.clear()
        LightInteractionTemplateProvider.messageTemplates.value.clear()
        LightInteractionTemplateProvider.extraCache.value.clear()
        LightInteractionTemplateProvider.referenceTemplates.value.clear()
    }

    override fun createContentTemplate(message: ChatMessage4, content: BaseContent?): ReferenceVideoTemplate2? {
        val builder = LightInteractionPlatformImpl
        val commonResource = builder.getResourceByMessage(message)
        val resourceState = commonResource ?: return null
        val map = LightInteractionTemplateProvider.referenceTemplates.value
        val reference = map.get(message.msgId)
            ?: ReferenceVideoAttachmentBuilder.buildReferenceInfo(
                resourceState,
                content?.refVideo,
                (content as? GifContent)?.getReferenceScene()
            )
            ?: return null
        map.put(message.msgId, reference)
        return reference
    }

    override fun createTemplate(message: ChatMessage4, content: AttachmentComponent?, template: String?, referenceScene: String?): BaseTemplate? {
        val builder = LightInteractionPlatformImpl
        val channelKey = builder.getChannelKey(message)
        val key = channelKey ?: return null
        val messageId = message.msgId
        if (messageId == 0L) {
            return null
        }
        val cache = LightInteractionTemplateProvider.messageTemplates.value
        val template2 = cache.get(message.msgId)
        val template3 = template2 ?: run {
            val resource = builder.getCommonResource(key)
            val resourceState = resource ?: return null
            val stickerKey = StringBuilder().append(key).append('_').append(content?.id).toString()
            val stickerCache = LightInteractionTemplateProvider.stickerTemplates.value
            val sticker = stickerCache.get(stickerKey)
            val stickerState = sticker ?: ReferenceVideoAttachmentBuilder.buildStickerTemplate(resourceState, content, template, referenceScene, null) ?: return null
            stickerCache.put(stickerKey, stickerState)
            stickerState
        }
        LightInteractionTemplateProvider.messageTemplates.value.put(message.msgId, template3)
        return template3
    }
}
