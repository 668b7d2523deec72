/*
 * Answers light-interaction lookups: it maps source-type names and chat message extras to event
 * and content-type labels, reads an enter_method query parameter, and hands out reporters. Event
 * names come first from the resource that LightInteractionManager.dataChannel returns, with fixed
 * string mappings as the fallback. Reporters are cached in two concurrent maps. One is keyed by
 * Lifecycle and drops each entry when that lifecycle is destroyed. The other is keyed by session
 * id and grows on demand.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.im.lightinteract.impl.analytics.LightInteractionEntranceAutoDebounceReporter
import com.ss.android.ugc.aweme.im.lightinteract.impl.serviceimpl.LightInteractionManager
import java.util.concurrent.ConcurrentHashMap

object LightInteractionHelper2 : LightInteractionService {

    /**
     * One reporter is kept per Lifecycle. Entries are removed when their Lifecycle is destroyed.
     */
    val reporters = ConcurrentHashMap<Lifecycle, LightInteractionEntranceAutoDebounceReporter>()
    /**
     * Session-keyed cache used by getStateFor: each entry is created on the first request for its
     * id, and no code here removes entries.
     */
    val dedupingReporters = ConcurrentHashMap<String, DedupingLightInteractionReporter>()

    @JvmStatic
    fun reportPushShow(errorCode: Int?, pushType: String, sourceType: String) {
        ServiceLocator15.INSTANCE.ensureInit()
        // A null errorCode is stored as a null value under error_code rather than being dropped
        // from the pairs.
        val params = mapOfPairs(
            Pair("push_type", pushType),
            Pair("light_interaction_name", sourceType),
            Pair("error_code", errorCode?.toString())
        )
        EventTracker43.trackEventAll("light_interaction_push_show", params)
    }

    override fun getDefaultReporter(): InteractionReporter {
        throw NullPointerException()
    }

    override fun getEventName(sourceType: String): String {
        val resource = LightInteractionManager.dataChannel.getResourceByName(sourceType)
        // A resource with a non-null event name takes priority over the fixed mappings below.
        resource?.getEventName()?.let { return it }

        // For example, "spark_back_v1" maps to "spark"; any unlisted source type returns ""
        // straight from the else branch.
        val defaultEventName = when (sourceType) {
            "v1_basic_nudge_src", "v1_basic_nudge_back_src" -> "nudge"
            "spark_v1", "spark_back_v1" -> "spark"
            else -> return ""
        }
        return defaultEventName ?: ""
    }

    override fun getContentType(chatMessage: ChatMessage4): String? {
        val localExt = chatMessage.getLocalExt()
        if (localExt.get("story_viewer_list_redesign") == "1") {
            return "light_interaction"
        }

        val resource = LightInteractionManager.dataChannel.getResourceByMessage(chatMessage)
        if (resource != null) {
            when (resource.getMessageType()) {
                "7" -> return "text"
                "5" -> return "gif"
                "1805" -> return "sticker"
            }
        }
        return null
    }

    override fun getStateFor(sessionId: String): StoryDialogListener {
        return dedupingReporters.getOrPut(sessionId) {
            DedupingLightInteractionReporter()
        }
    }

    override fun getEntranceType(message: ChatMessage4): String? {
        // The remote ext is read first, then the local ext; if neither has a name, the empty
        // string is passed to getEventName.
        val nameFromExt = message.getExt().get("a:light_interaction_name") as String?
        val name = nameFromExt ?: (message.getLocalExt().get("a:light_interaction_name") as String?) ?: ""

        val src = message.getExt().get("a:src")
        val eventName = getEventName(name)

        if (eventName.length > 0) {
            return eventName
        }

        // Reached only when getEventName gave "", so the a:src action-bar value decides; for
        // example, "action_bar:nudge_back" gives "nudge".
        return when (src) {
            "action_bar:nudge", "action_bar:nudge_back" -> "nudge"
            "action_bar:spark", "action_bar:spark_back" -> "spark"
            else -> null
        }
    }

    override fun getReporter(owner: LifecycleOwner?): InteractionReporter {
        if (owner == null) {
            // Without an owner there is no lifecycle to scope a cached reporter, so the shared
            // LightInteractionReporter is returned.
            return LightInteractionReporter
        }
        return reporters.getOrPut(owner.getLifecycle(), {
            val lifecycle = owner.getLifecycle()
            // The observer is registered only when the factory runs, and ON_DESTROY removes the
            // entry so the map does not hold a destroyed lifecycle.
            lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) {
                    reporters.remove(lifecycle)
                }
            })
            LightInteractionEntranceAutoDebounceReporter(owner)
        })
    }

    override fun getEnterMethod(schema: String): String? {
        return try {
            UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                UriProtector.parse(schema),
                "enter_method"
            )
        } catch (e: Exception) {
            // Any exception while parsing or reading the query is turned into a null enter method.
            null
        }
    }

    override fun toFlagString(isReplying: Boolean?): String {
        // Gives three states: null gives "-1", true gives "1" and false gives "0".
        if (isReplying == null) {
            return "-1"
        }
        return if (isReplying) "1" else "0"
    }
}
