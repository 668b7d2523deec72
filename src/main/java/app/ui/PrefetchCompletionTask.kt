package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import java.lang.ref.WeakReference

/**
 * Registers a weak listener under the aweme's aid in the manager's
 * listenersByKey map. If the aid is already in the manager's pendingIds
 * list, the listener is notified right away.
 */
class PrefetchCompletionTask(
    @JvmField val aweme: Aweme,
    @JvmField val manager: TranslationPrefetchManager,
    @JvmField val listener: PrefetchCompletionListener
) : Runnable {

    fun register() {
        // An aweme without an aid registers nothing.
        val aid = aweme.aid ?: return
        val listeners = manager.listenersByKey[aid] ?: ArrayList<WeakReference<PrefetchCompletionListener>>()
        val listenerRef = listener
        var existed = false
        // The same listener is never added twice. Cleared references stay in the list.
        for (ref in listeners) {
            if (ref.get() == listenerRef) {
                existed = true
                break
            }
        }
        if (!existed) {
            listeners.add(WeakReference(listener))
        }
        // Written back so a newly created list is stored under the aid.
        manager.listenersByKey[aid] = listeners
        // An aid that is already pending notifies the listener at once, on this thread.
        if (manager.pendingIds.contains(aid)) {
            listener.onPrefetchReady(aid)
        }
    }

    override fun run() {
        TraceLogger.begin("TranslationPrefetchTaskManagerImpl@2e5a.addPrefetchCompletionListener\$1")
        // Ignorable throwables are swallowed. Any other throwable is rethrown before
        // TraceLogger.end runs.
        try {
            register()
        } catch (e: Throwable) {
            if (!CrashGuard.isIgnorable(e)) {
                throw e
            }
        }
        TraceLogger.end("TranslationPrefetchTaskManagerImpl@2e5a.addPrefetchCompletionListener\$1")
    }
}
