package app.ui

import com.ss.android.ugc.aweme.im.message.content.SystemContent
import com.ss.android.ugc.aweme.im.message.template.card.BaseTemplate
import com.ss.android.ugc.aweme.im.sdk.chat.data.model.CheckMessage
import com.ss.android.ugc.aweme.im.sdk.chat.data.model.FakeInlineMessageContent

/**
 * Utility object for parsing message content from various sources.
 */
object MessageContentParser {
    /**
     * Parses a CheckMessage from a local extension map.
     * CheckMessage contains status information about message sending.
     *
     * @param localExt The local extension map containing check message data
     * @return Parsed CheckMessage or null if not found/invalid
     */
    fun parseCheckMessage(localExt: Map<String, String>): CheckMessage? {
        // Retrieve the check message JSON string from map
        val checkMessageJson = localExt["s:send_response_check_msg"]
            ?: return null

        // Parse JSON string into CheckMessage object
        return try {
            // Any parse exception gives null, so malformed JSON is treated the same as a missing
            // entry.
            GsonUtils.fromJson(CheckMessage::class.java, checkMessageJson)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Extracts system content from various sources associated with a message.
     *
     * @param message The chat message to extract content from
     * @param template Optional template containing embedded content
     * @return SystemContent object or null if no system content found
     */
    fun extractSystemContent(
        message: ChatMessage,
        template: BaseTemplate?
    ): SystemContent? {
        // Check if the template footer contains text
        val contentText = template?.getFooterComponent()?.text?.text
        // Footer text takes priority over the response extras and the stored check message. The
        // null check lets contentText pass as non-null.
        if (TextHelper.isNotEmpty(contentText) && contentText != null) {
            // Only contentText varies here; the other constructor arguments are fixed.
            return FakeInlineMessageContent(
                0L, -1, "", contentText, ""
            ).toSystemContent()
        }

        // Check the response component extras for "ext", then "notice"
        val extensionData = template
            ?.getResponseComponent()
            ?.extras
            ?.let { extras ->
                when {
                    // "ext" wins whenever the key exists, even with a null value. In that case
                    // "notice" is skipped and lookup falls through to the check message.
                    extras.containsKey("ext") -> extras["ext"]
                    else -> extras["notice"]
                }
            }

        if (extensionData != null) {
            // Response extras take priority over the locally stored check message.
            return GsonUtils.fromJson(
                SystemContent::class.java, extensionData
            )
        }

        // Check for standard send check message content
        val checkMessage = parseCheckMessage(message.localExt) ?: return null

        // Status messages of type 1022 carry no system content
        if (checkMessage.statusMsg?.msgType == 1022) {
            // Type 1022 is filtered out even when its content is present.
            return null
        }

        // Returns null when the check message has no statusMsg.
        return checkMessage.statusMsg?.msgContent
    }

    /**
     * Checks if the system content corresponds to minor protection or age protection.
     *
     * @param key The key containing scene information
     * @return true if this is a minor/age protection notice, false otherwise
     */
    fun isMinorOrAgeProtection(key: SystemContent.Key): Boolean {
        // With no extra map, or no "scene" entry, scene is null and the result is false.
        val scene = key.extra?.get("scene")
        return scene == "minor_protection" || scene == "age_protection"
    }
}
