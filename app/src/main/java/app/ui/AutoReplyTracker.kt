package app.ui

import com.ss.android.common.lib.AppLogNewUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.json.JSONObject
import java.util.Collections

/**
 * The AI assistant's tracking: its events go to the app log, and the ids already reported are kept
 * so that each show is reported once.
 */
object AutoReplyTracker {
    @JvmField
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @JvmField
    var startTimeMillis: Long = 0L

    @JvmField
    var lastSessionId: String? = null

    @JvmField
    val reportedIds: MutableSet<String> = Collections.synchronizedSet(HashSet())

    @JvmField
    val reportedMessageIds: MutableSet<String> = Collections.synchronizedSet(HashSet())

    @JvmField
    val shownAiAsstChatIds: MutableSet<String> = Collections.synchronizedSet(HashSet())

    @JvmField
    val sourceReferenceShownKeys: MutableSet<String> = Collections.synchronizedSet(HashSet())

    @JvmField
    val aiMessageShownIds: MutableSet<Long> = Collections.synchronizedSet(HashSet())

    @JvmField
    val sourceIconShownIds: MutableSet<Long> = Collections.synchronizedSet(HashSet())

    @JvmStatic
    fun track(event: String, params: Map<String, *>) {
        AppLogNewUtils.onEventV3(event, JSONObject(params.filterValues { it != null }))
    }

    @JvmStatic
    fun trackEvent(event: String, params: Map<String, *>) = track(event, params)

    @JvmStatic
    fun reportEvent(event: String, params: Map<String, *>) = track(event, params)

    /** The messages of the new list that the old one didn't hold: the replies that came in. */
    @JvmStatic
    fun matchAutoReplies(oldMessages: List<ChatMessage>, newMessages: List<ChatMessage>): List<ChatMessage> {
        val old = oldMessages.toHashSet()
        return newMessages.filter { it !in old }
    }
}
