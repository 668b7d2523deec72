/*
 * Wraps a StickerSessionInfo and forwards every MessageBuilder call to it, except extension and
 * conditional maps. Those two maps are held here until sending. On send or consume,
 * applyResourceParams turns the common resource into a template or content for the message, merges
 * the held maps with values from the resource, and passes the results to the delegate.
 */
package app.ui

import com.ss.android.ugc.aweme.im.message.content.BaseContent
import com.ss.android.ugc.aweme.im.message.template.component.AttachmentComponent
import com.ss.android.ugc.aweme.im.message.template.component.BaseHeaderComponent
import com.ss.android.ugc.aweme.im.strategy.commonresource.LightInteractionCommonResource

class InteractionParamsBuilder(
    private val delegate: StickerSessionInfo,
) : MessageBuilder by delegate {

    var commonResource: LightInteractionCommonResource? = null
    var referenceVideo: BaseContent.ReferenceVideo? = null
    var messageType: Int? = null
    var attachment: AttachmentComponent? = null
    var header: BaseHeaderComponent? = null
    private var extensionMap: Map<String, String> = mutableMapOf()
    private var conditionalParams: Map<String, String> = mutableMapOf()

    /**
     * Keeps the map locally instead of forwarding it, and a null map leaves the earlier value in
     * place.
     */
    override fun setExtensionMap(map: Map<String, String>?) = apply {
        map?.let { extensionMap = it }
    }

    override fun setConditionalParams(map: Map<String, String>?) = apply {
        map?.let { conditionalParams = it }
    }

    /**
     * Resource parameters must be applied before the delegate sends, or the message leaves without
     * its template, content and merged maps.
     */
    override fun send() {
        applyResourceParams()
        delegate.send()
    }

    override fun consume(listener: SendListener) {
        applyResourceParams()
        delegate.consume(listener)
    }

    fun applyResourceParams() {
        // With no resource, nothing is set on the delegate, including the held maps.
        val resource = commonResource ?: return

        when (resource.messageType) {
            // Builds the sticker template using enter_from and enter_method from the held
            // extensionMap. The scene of the sticker set, when present, becomes the tracking id.
            MessageType.MsgTypeTemplateStickerCard.value.toString() -> {
                ReferenceVideoAttachmentBuilder.buildStickerTemplate(
                    resource,
                    attachment,
                    extensionMap["enter_from"],
                    extensionMap["enter_method"],
                    header
                )?.let { setTemplate(it) }

                resource.stickerSetMsg?.scene?.let { setTrackingId(it) }
            }

            // The emoji and text branches both build content from the resource, the reference
            // video and the message type.
            MessageType.LEGACY_MESSAGE_TYPE_EMOJI.value.toString() -> {
                val content = ReferenceVideoAttachmentBuilder.buildContent(
                    resource,
                    referenceVideo,
                    messageType
                )
                content?.let { setContent(it) }
            }

            MessageType.LEGACY_MESSAGE_TYPE_TEXT.value.toString() -> {
                val content = ReferenceVideoAttachmentBuilder.buildContent(
                    resource,
                    referenceVideo,
                    messageType
                )
                content?.let { setContent(it) }
            }

            else -> return
        }

        // Values already present in extensionMap win over the resource-derived ones.
        val finalExtensionMap = buildMap {
            resource.interactionName?.let { put("a:light_interaction_name", it) }
            resource.eventName?.let { put("message_from", it) }
            resource.giphyMessage?.let { giphy ->
                giphy.stickerId?.let { put("sticker_id", it) }
                giphy.imageId?.let { put("image_id", it) }
            }
            resource.stickerSetMsg?.let { sticker ->
                sticker.stickerId?.let { put("sticker_id", it) }
                sticker.stickerSetId?.let { put("sticker_set_id", it) }
            }
            // A sticker_id from stickerSetMsg replaces one from giphyMessage, and any keys in
            // extensionMap then replace both.
            putAll(extensionMap)
        }
        delegate.setExtensionMap(finalExtensionMap)

        // The order here is the reverse of the extension map: resource values override the held
        // conditional params. An a:src from stickerSetMsg beats one from giphyMessage.
        val finalConditionalParams = buildMap {
            putAll(conditionalParams)
            resource.interactionName?.let { put("a:light_interaction_name", it) }
            resource.giphyMessage?.aSrc?.let { put("a:src", it) }
            resource.stickerSetMsg?.aSrc?.let { put("a:src", it) }
        }
        delegate.setConditionalParams(finalConditionalParams)
    }

    /**
     * Replaces the whole extension map and drops null values: {"enter_from" to "chat",
     * "enter_method" to null} becomes {"enter_from" to "chat"}.
     */
    fun setNonNullEnterParams(params: Map<String, String?>) {
        extensionMap = params.mapNotNull { entry ->
            entry.value?.let { entry.key to it }
        }.toMap()
    }
}
