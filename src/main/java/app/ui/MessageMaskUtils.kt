/*
 * Reads mask and unmask flags from the ext and localExt string maps of messages and conversations.
 * These flags decide how filtered or nude content is shown. Unmasking writes the local flag at
 * once and persists it in the background.
 */
package app.ui

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Identifies whether a message should be decorated with a mask (e.g. keywords filter / negativity filter).
 */
object MessageMaskUtils {
    /**
     * The keyword and negativity types come back only while their gates are on, and nude_filter
     * always comes back. For example, "negativity_filter" with its gate off gives null, as does a
     * missing or unknown value.
     */
    fun getMaskType(message: ChatMessage): String? {
        // 从消息扩展字段中读取mask_type
        val maskType = message.ext["a:mask_type"]
        return when (maskType) {
            "keywords_filter" -> {
                if (KeywordsFilterGate.isEnabled()) maskType
                else null
            }
            "negativity_filter" -> {
                if (NegativityFilterGate.isEnabled()) maskType
                else null
            }
            "nude_filter" -> maskType
            else -> null
        }
    }

    fun isMediaMasked(conversation: Conversation): Boolean {
        // A local "0" wins; otherwise a non-empty ext value is preferred over the local one.
        return try {
            val localMask = conversation.getLocalExt()["a:media_mask"]
            when (localMask) {
                "0" -> false
                else -> {
                    // For example, local "1" with ext "0" gives false because the non-empty ext
                    // wins. A null local value with an empty ext gives false.
                    val ext = conversation.ext?.get("a:media_mask")
                    if (ext.isNullOrEmpty()) {
                        localMask == "1"
                    } else {
                        ext == "1"
                    }
                }
            }
        } catch (e: NumberFormatException) {
            e.toString()
            false
        }
    }

    fun isNudeContent(message: ChatMessage) = message.ext["a:is_nude"] == "true" || message.ext["a:mask_type"] == "nude_filter"

    fun isUnmasked(chatMessage: ChatMessage): Boolean {
        return when {
            // Any local value counts, not only "1".
            chatMessage.localExt["a:unmasked"] != null -> true
            StringParser.isNotEmpty(chatMessage.ext["a:unmasked"]) -> {
                // The ext value is a comma-separated list of user ids, and only an exact element
                // equal to the current user id matches.
                chatMessage.ext["a:unmasked"]?.split(",")
                    ?.contains(ServiceLocator.accountService.get().curUserId ?: "") ?: false
            }
            else -> false
        }
    }

    fun unmaskMessage(message: ChatMessage) {
        // The local flag is set before the background update, so isUnmasked is true straight away.
        message.localExt["a:unmasked"] = "1"
        GlobalScope.launch(ioDispatcher) {
            MessageFacade.updateUnmaskByLocalExt(message)
        }
    }
}
