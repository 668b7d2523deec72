/*
 * Holds the per-page monitoring state that engine-specific session types share: a lazily generated
 * page ID, an event center keyed by it, bid and URL fields, and a lazily built event dispatcher.
 * Each setter writes an accepted value both to its field and to the event center, which keeps the
 * two in step. reportPageStart binds the page event center to the view's one, can start CPU and
 * memory sampling, and reports the page start; onPageExit releases that binding. Subclasses supply
 * event handling and the event source the dispatcher is built on.
 */
package app.ui

import android.os.Debug
import android.os.Looper
import android.os.Process
import android.webkit.WebView
import app.runnable.PageRunnable118
import org.json.JSONObject

abstract class PageSession(
    session: ContainerPage<*>
) {
    val viewSession = session
    /**
     * Generated on first access, and the event center's ID is derived from it, so the first read
     * of eventCenterLazy also fixes the page ID.
     */
    val pageId: DeferredValue2<String> = LazyFactory2.create {
        TrackUtils.getPageId()
    }
    val eventCenterLazy: DeferredValue2<EventCenter> = LazyFactory2.create {
        EventCenter(viewSession, ViewEventName.VIEW_ID.value(pageId.value))
    }
    var pidFromApp: String = ""
    var bidFromNative: String = ""
    var bidFromApp: String = ""
    var parsedBid: String = ""
    var pageUrl: String = ""
    var containerName: String = ""
    var extraInfo: String = ""
    var reservedInfo: String = ""
    /**
     * Built by the first getEventDispatcher call and reused by later calls.
     */
    var eventDispatcher: EventDispatcher2<LynxEvent>? = null
    val blankErrorReporter: BlankErrorReporter = BlankErrorReporter()
    var recordedValue: Long? = null
    var cpuMonitor: CpuMonitor? = null

    fun sendPV(name: String, data: JSONObject?) {
        LogConfig.sendEvent(viewSession.eventTarget, name, data)
    }

    abstract fun onEvent(type: Int, name: String, data: JSONObject?)

    open fun onPageExit() {
        MainThreadExecutor.runInBackground(PageRunnable118(this, 143))
        EventCenter.emit(getEventCenter(), ViewEventName.PAGE_EXIT)
        // Frees the optimizer binding that reportPageStart made under this page's event center ID.
        OptimizerHelper.release(getEventCenter().id)
    }

    abstract fun createResultFuture(): EventSource<LynxEvent>
    fun getEventDispatcher(): EventDispatcher2<LynxEvent> {
        if (eventDispatcher == null) {
            eventDispatcher = EventDispatcher2(createResultFuture(), EventMapper(this), 2)
        }
        // The DEFAULT dispatcher is returned only if the field is still null after the assignment
        // above.
        return eventDispatcher ?: EventDispatcher2.DEFAULT.value
    }
    fun getEventCenter(): EventCenter =
        eventCenterLazy.value
    fun reportPageStart() {
        val viewEventId = viewSession.eventCenter().id
        val pageEventId = getEventCenter().id
        // Binds the page event center ID to the view event center ID under MonitorKeys.defaultKey,
        // with a callback that is given both IDs.
        OptimizerHelper.bind(
            pageEventId,
            viewEventId,
            MonitorKeys.defaultKey,
            EventLinkCallback(pageEventId, viewEventId)
        )
        MainThreadExecutor.runInBackground(PageRunnable118(this, 143))
        val engineType = viewSession.getEngineType()
        if (SessionConfig.NATIVE_PERF_MONITOR.isEnabled()) {
            cpuMonitor = CpuMonitor(true, false, false, null, true)
            // For Lynx, CPU sampling is given the Lynx perf thread ID when known, plus the process
            // ID and the current thread ID; for other engines the thread IDs are not set here.
            if (engineType == EngineType.LYNX) {
                LynxPerfHelper.threadId?.apply {
                    cpuMonitor?.threadIds = intArrayOf(
                        this,
                        Process.myPid(),
                        Process.myTid()
                    )
                }
            }
            cpuMonitor?.start()
            val nativeHeapAllocatedSize = Debug.getNativeHeapAllocatedSize()
            // Java heap in use is total minus free memory, so 64 MB total with 24 MB free is
            // stored as 40 MB.
            val usedMemory = Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory()
            getEventCenter().putAll(
                mapOf(
                    ViewEventName.PAGE_START_MEMORY.key to usedMemory,
                    ViewEventName.PAGE_START_MEMORY_NATIVE.key to nativeHeapAllocatedSize
                )
            )
        }
        val view = viewSession.viewRef.get() ?: run {
            MonitorLogger.logWarn("MonitorViewSession", "view is null or not lynxview")
            null
        }
        // The WebView URL is read only on the main thread. Off the main thread the URL is an empty
        // string, and on it a view that is not a WebView gives null.
        val currentUrl = if (Looper.getMainLooper() == Looper.myLooper()) {
            when (view) {
                is WebView -> {
                    view.url
                }
                else -> {
                    null
                }
            }
        } else {
            ""
        }
        // 上报开始加载
        WebViewReporter.instance.onPageStart(view, currentUrl, pageId.value, System.currentTimeMillis())
    }

    // Get Methods
    // 依次取来自客户端、解析所得、原生传入的 bid，均无效时使用默认值
    fun resolveBid(): String = when {
        ViewUtils2.isValidHybridId(bidFromApp) -> bidFromApp
        ViewUtils2.isValidHybridId(parsedBid)  -> parsedBid
        ViewUtils2.isValidHybridId(bidFromNative)  -> bidFromNative
        else -> "__hybrid_default"
    }

    // Set Methods
    fun setPageUrl(e: String) {
        // An empty URL is ignored and leaves the previous pageUrl in place.
        if (e.isNotEmpty()) {
            pageUrl = e
            getEventCenter().put(CacheConfig2.PAGE_URL.key, e)
        }
    }

    fun setBidFromApp(e: String) {
        // Empty values and the default bid are ignored, so the default never overwrites an earlier
        // real bid.
        if (e.isNotEmpty() && e != "__hybrid_default") {
            bidFromApp = e
            getEventCenter().put(CacheConfig2.PAGE_BID_FROM_APP.key, e)
        }
    }

    fun setViewReused(value: Boolean) {
        getEventCenter().put(ViewEventName.VIEW_IS_REUSED.key, value)
    }

    fun setBidFromNative(e: String) {
        if (e.isNotEmpty() && e != "__hybrid_default") {
            bidFromNative = e
            getEventCenter().put(CacheConfig2.PAGE_BID_FROM_NATIVE.key, e)
        }
    }

    fun setPidFromApp(e: String) {
        if (e.isNotEmpty()) {
            pidFromApp = e
            getEventCenter().put(CacheConfig2.PAGE_PID_FROM_APP.key, e)
        }
    }

    /**
     * Does nothing here; subclasses can override it.
     */
    open fun onBidChanged(newBid: String) {
    }
}
