/*
 * Tracks which preload scene is active and decides when to enter or leave it: a scene starts from
 * sendLoadRetreat after a network check, and it ends when a resumed page or a logged event matches
 * that scene's configured exit. Enter and exit tasks are launched on an executor-backed scope
 * whose SupervisorJob keeps one failed child from cancelling the others. Scene and page state
 * lives in plain singleton fields, while listener collections are concurrent.
 */
package app.ui

import android.os.Looper
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CopyOnWriteArraySet

object LoadRetreatTracker {

    private var enabled = false

    private val dispatcher = ScheduledExecutorService3().asCoroutineDispatcher()
    private val scope = CoroutineScope(dispatcher + SupervisorJob())
    val mainHandler = BPEAHandler(Looper.getMainLooper())

    private val globalListeners = CopyOnWriteArraySet<LoadRetreatListener>()
    private val pageListeners = ConcurrentHashMap<String, CopyOnWriteArraySet<LoadRetreatListener>>()

    private var currentScene: Job? = null
    private var currentPage: String? = null
    var currentState: LoadRetreatState? = null

    private var started = false
    private var lastPage: String? = null
    @Volatile private var lastPageCreateTime: Long = 0L
    @Volatile private var lastPageBottom: String? = null
    val pageResumeListeners = ConcurrentHashMap<String, CopyOnWriteArraySet<ActionCallbacks4>>()

    // 页面到配置 key 的缓存，"#" 表示没有匹配的配置
    private val keyCache = LruCache10<String, String>(64)

    val pageWhitelist = CopyOnWriteArrayList<String>()

    private val blockGc = EcomLoadRetreats.currentConfig().blockGC

    /**
     * Notifies the resume listeners registered under the page's config key. It then exits the
     * current scene if the resumed URL matches the page configured as that scene's exit.
     */
    fun onPageResumed(url: String?) {
        val key = resolvePageKey(url)
        if (key != null) {
            pageResumeListeners[key]?.forEach { listener -> listener.onError(key) }
        }
        val currentScene = currentPage
        if (url != null && currentScene != null) {
            val exitPage = EcomLoadRetreats.currentConfig().scenes[currentScene]?.exit
            val matches = exitPage?.let { EcomLoadRetreats.currentConfig().pages[it]?.matches(url) } == true
            if (matches) {
                exitScene(currentScene, "onPageResumed")
            }
        }
    }

    /** 进入某个预加载场景 */
    fun sendLoadRetreat(scene: String) {
        // Re-entering the scene that is already current is ignored.
        if (currentPage == scene) return
        val time = System.currentTimeMillis()
        // 判断网络环境
        val condition = EcomLoadRetreats.currentConfig().netCondition
        if (condition != null) {
            val (available, _) = condition.isAvailable()
            val reverse = EcomLoadRetreats.currentConfig().netConditionReverse
            // Entry goes ahead only when availability equals the reverse flag. For example,
            // available with reverse off returns here, while unavailable with reverse off
            // proceeds.
            if ((available && !reverse) || (!available && reverse)) {
                return
            }
        }
        scope.launch(block = EnterSceneTask(time, scene))
    }

    /** 从某个预加载场景退出 */
    private fun exitScene(scene: String?, from: String) {
        // An exit for a scene that is no longer current is dropped.
        if (currentPage != scene) return
        scope.launch(block = ExitSceneTask(scene, from))
    }

    /** 监听log_event */
    fun onEvent(eventName: String?, jsonObject: JSONObject?) {
        // runCatching swallows any exception from config lookup or JSON access, and because it is
        // inline, the bare returns leave onEvent itself.
        kotlin.runCatching {
            if (!EcomLoadRetreats.globalConfig.enable) return
            if (!enabled) return
            val scene = currentPage ?: return
            val exit = lastPage ?: return
            val params = EcomLoadRetreats.currentConfig().pages[exit]?.exitPoints
            if (params.isNullOrEmpty()) return

            for (configEvent in params) {
                if (configEvent.eventName == eventName) {
                    val matchers = configEvent.matchers
                    if (matchers.isEmpty()) continue
                    for (matcher in matchers) {
                        var success = true
                        // A matcher succeeds only if each key's value in the event JSON equals the
                        // configured value. An empty matcher map counts as a match, and a null
                        // JSON fails any non-empty matcher unless the configured value is null.
                        for ((key, value) in matcher) {
                            if (jsonObject?.opt(key) != value) {
                                success = false
                                break
                            } else {
                                success = true
                            }
                        }

                        if (success) {
                            exitScene(scene, "onLogEvent")
                            // The first matching matcher exits the scene and stops the scan.
                            return
                        }
                    }
                }
            }
        }
    }

    fun addPageListener(page: String, listener: LoadRetreatListener) {
        pageListeners.computeIfAbsent(page) { CopyOnWriteArraySet() }.add(listener)
    }

    /**
     * Misses are cached as "#" so repeated unknown pages skip findPage; e.g. a second lookup of an
     * unmatched URL returns null straight from the cache.
     */
    private fun resolvePageKey(page: String?): String? {
        if (page == null) return null
        val cache = keyCache.get(page)
        if (cache != null) {
            return if (cache == "#") null else cache
        }

        val config = EcomLoadRetreats.findPage(page)
        val key = config?.key ?: "#"
        keyCache.put(page, key)
        return config?.key
    }
}
