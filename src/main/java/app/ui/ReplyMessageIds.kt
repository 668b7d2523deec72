/*
 * Reads reply-related message ids from two places: the auto-reply latency JSON in a message's ext,
 * and the important message store of the core proxy service, keyed by message uuid.
 */
package app.ui

import com.bytedance.ies.im.core.api.proxy.IIMCoreProxyService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import kotlin.text.isBlank

/**
 * Extracts and resolves reply message IDs and reference IDs.
 *
 * Handles parsing of auto-reply latency metadata and important message store lookups.
 */
object ReplyMessageIds {
    /**
     * Returns null when the ext value is absent, not a string, or its JSON throws, and an empty
     * string when it is blank or parses to null; otherwise the server id is preferred over the
     * client id, and null results when both are blank.
     */
    fun getQueryMessageId(h: Message2): String? {
        val s = h.ext["a:auto_reply_latency"] as? String ?: return null
        if (s.isBlank()) return ""
        return try {
            val map: Map<String, Any>? = JsonParser3.fromJsonType(s, ChatStringMapToken().getType())
            if (map == null) return ""
            (map["query_server_message_id"] as String?)?.takeIf { !it.isBlank() }
                ?: (map["query_client_message_id"] as String?)?.takeIf { !it.isBlank() }
        } catch (_: Exception) { null }
    }

    fun getAiReplyMessageId(h: Message2): String? =
        pluggableSpi(IIMCoreProxyService::class.java)
            ?.getMessageProxy(ConversationCategory.TIKTOK_SOCIAL_IM)?.importantMsgStore?.getValue(h.uuid, "ai_reply_message_id")
}
