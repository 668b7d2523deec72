/*
 * Shares one chat-list experience tracker through a concurrent map from LazyFactory2, keyed by a
 * fixed event name, and returns it as an InboxTracer.
 */
package app.ui

import com.ss.android.ugc.aweme.im.common.analytics.userexperience.IDMUserExperienceMonitorService
import java.util.concurrent.ConcurrentHashMap

object DmUserExperienceMonitor : IDMUserExperienceMonitorService {

    val lazyTrackers: DeferredValue2<Any?> = LazyFactory2.create { ConcurrentHashMap<String, Any>() }

    override fun getChatListExperienceTracer(): InboxTracer {
        val bucket = lazyTrackers.value as ConcurrentHashMap<String, Any>
        // A hit returns the stored tracker. On a miss, a new UserExperienceTracker is built, and
        // putIfAbsent returns the earlier entry whenever one exists, so every caller receives the
        // same instance.
        val tracker = bucket["dm_chat_list_user_experience_event"]
            ?: UserExperienceTracker().let { created ->
                // Another thread may have stored a tracker first; that one wins
                bucket.putIfAbsent("dm_chat_list_user_experience_event", created) ?: created
            }
        // The stored value must also be an InboxTracer, or this cast throws.
        return tracker as InboxTracer
    }
}
