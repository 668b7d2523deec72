/*
 * Feeds a Lynx view's lifecycle callbacks into the monitoring session attached to that view. Each
 * callback first checks the view-level session looked up from LynxViewMonitor and returns early if
 * it is missing, and all but the error callback also return when monitoring is disabled. Most of
 * them then act on its per-page monitorSession. The page-start callback creates or replaces that
 * per-page session and seeds its URL, bid and timings so that later callbacks have state to
 * update; the error callback can also create one. Timing callbacks mark events on the session's
 * event center, emit them and queue follow-up work on the main thread, while the destroy callback
 * releases the session and its registry entries.
 */
package app.ui

import android.view.View
import app.runnable.PageRunnable118
import app.runnable.PageRunnable99
import com.bytedance.android.monitorV2.lynx.LynxViewMonitor
import com.zenlafen.react.bridge.JavaOnlyMap
import com.zenlafen.tasm.LynxError
import com.zenlafen.tasm.LynxView
import com.zenlafen.tasm.LynxViewClient
import org.json.JSONObject
import kotlin.math.max
import kotlin.math.min

class LynxViewSessionClient(
    view: LynxView
) : LynxViewClient() {
    /**
     * Looked up once when the client is built and may be null, in which case every callback in
     * this class returns without doing anything.
     */
    val viewSession = LynxViewMonitor.INSTANCE.getViewSession(view)

    // 首屏回调
    override fun LJIIJ() {
        viewSession?:return
        if(!viewSession.isMonitorEnabled()) return
        // Callbacks that need page state stop here until a per-page session exists.
        val session = viewSession.monitorSession?: return
        MonitorLogger.logInfo("LynxViewMonitor", "onFirstScreen: ${session.templateUrl}, view: ${session.getLynxView()}")
        // The loaded field and the event-center flag record that this callback ran, separately
        // from the timestamp marked below.
        session.loaded = true
        session.getEventCenter().put(EventName.LYNX_FIRST_SCREEN_CALLED.key, true)

        // 标记首屏完成时间
        session.timings.firstScreen = session.getEventCenter().mark(
            EventName.LYNX_PAGE_FIRST_SCREEN, null
        )

        session.emitLynxEvent()
        // callTimeSetupAndFireEvent is also called by onTimingSetup and LJJIFFI, so it runs after
        // each of these three callbacks.
        session.callTimeSetupAndFireEvent()
    }

    // 页面更新回调
    override fun LJJIIZ(
        url: String?,
        updateData: Map<String?, Any?>?,
        context: Map<String?, Any?>?
    ) {
        viewSession?:return
        if(!viewSession.isMonitorEnabled()) return
        val session = viewSession.monitorSession?: return
        // The whole update map replaces the collector's timing map, which is the same field that
        // onTimingSetup fills with its params.
        session.perfCollector.timingMap = updateData
        EventCenter.emit(session.getEventCenter(), EventName.LYNX_PAGE_UPDATE)
        session.emitLynxEvent()

        // Only a nested map under update_timings is inspected; any other type, or no entry at all,
        // skips the FMP handling.
        val timings = updateData?.get("update_timings")
        if (timings is Map<*, *>) {
            val actualFmp = timings["__lynx_timing_actual_fmp"]
            if (actualFmp != null) {
                // When resourceStart is perf_ready, the arrival of an actual FMP value reports
                // perf and flushes queued events before user_fmp is stored.
                if (session.monitor.hybridConfig.resourceStart == "perf_ready") {
                    session.reportPerf()
                    session.getEventDispatcher().flush()
                }
                session.getEventCenter().put("user_fmp", actualFmp)
            }
        }

        // Further handling of the update runs on the main thread, through PageRunnable99 given the
        // session and the raw update map.
        MainThreadExecutor.runOnMain(PageRunnable99(session, updateData, 67))
    }

    // 页面开始加载回调
    override fun LJIIZILJ(url: String?) {
        viewSession?:return
        if(!viewSession.isMonitorEnabled()) return
        // A null url ends the callback before any state changes, so no session is registered or
        // created for it.
        if (url == null) return
        viewSession.pageStarted = true
        viewSession.eventCenter().put(ViewEventName.VIEW_IS_PAGE_STARTED.key, true)
        viewSession.notifyBidChanged()
        SessionRegistry.register(viewSession)
        // True whenever an earlier page start on this view stored a URL, which means the view is
        // being reused for another load.
        viewSession.stats.pidFromNative = viewSession.lastPageUrl != null
        viewSession.stats.loadUrl = url
        viewSession.stats.loadTime = TimeUtils.now()
        // Updated only after pidFromNative is computed, so the check above sees the previous
        // load's URL.
        viewSession.lastPageUrl = url
        // A reused view or an explicit recreate request replaces the per-page session: the old one
        // is released first and pid is read from the new session's pageId. Otherwise the existing
        // monitorSession is kept, and if it is null the block below is skipped.
        if (viewSession.recreateRequested || viewSession.stats.pidFromNative) {
            viewSession.monitorSession?.release()
            viewSession.monitorSession = LynxViewSession(viewSession)
            viewSession.stats.pid = viewSession.monitorSession?.pageId?.value
        }
        viewSession.monitorSession?.setViewReused(viewSession.stats.pidFromNative)
        viewSession.monitorSession?.let { session ->
            session.reportPageStart()
            // This one mark becomes both startTime and showStartTime. State is set to 1 here, to 3
            // in onTimingSetup and to 2 on the error path.
            val showStart = session.getEventCenter().mark(EventName.LYNX_PAGE_SHOW_START, null)
            val lynxView = session.getLynxView()
            if (lynxView != null) {
                session.setBidFromNative(session.monitor.hybridConfig.bid)
                session.setPageUrl(url)
                // Attaches the session ID to the events the Lynx view reports.
                session.getLynxView()?.putParamsForReportingEvents(
                    mapOf(LynxViewMonitor.LYNX_MONITOR_SESSION_ID_KEY to session.sessionID)
                )
                // The collector now refers to the same timings object as the session, so later
                // writes to session.timings are visible through it.
                session.perfCollector.timings = session.timings
                val templateUrl = lynxView.templateUrl
                session.templateUrl = templateUrl
                session.getEventCenter().put(EventName.LYNX_TEMPLATE_URL.key, templateUrl)
                session.timings.apply {
                    startTime = showStart
                    showStartTime = showStart
                    state = 1
                }
                // Any failure while building or dispatching navigationStart goes to
                // ExceptionHandler and does not stop the tag reporting that follows.
                try {
                    val json = JSONObject()
                    JsonUtils.safePut(json, "invoke_ts", System.currentTimeMillis())
                    val nativeView = session.monitor.viewRef.get()
                    val nativeViewName = if (nativeView != null) {
                        nativeView.javaClass.name
                    } else {
                        MonitorLogger.logWarn("MonitorViewSession", "view is null or not lynxview")
                        null
                    }
                    JsonUtils.safePut(json, "native_view", nativeViewName)
                    val dispatcher = session.getEventDispatcher()
                    val event = EventFactory.createEvent("navigationStart", CustomEventData("navigationStart", json))
                    event.info.apply {
                        loadUrl = url
                        engineType = "lynx"
                    }
                    dispatcher.dispatch(event)
                } catch (e: Throwable) {
                    ExceptionHandler.handle(e)
                }
                val stats = session.monitor.stats
                MonitorUtils.putTag(session.sessionID, "engine_type", stats.engineType)
                MonitorUtils.putTag(session.sessionID, "lynx_version", stats.lynxVersion)
                MonitorUtils.putTag(session.sessionID, "url", stats.loadUrl ?: "")
                val sessionId = session.sessionID
                // session.containerName is read after OptimizerHelper.fetch is called with a
                // ContainerNameCallback; if any step throws, an empty string is tagged instead.
                val containerName = runCatching {
                    val eventCenter = session.getEventCenter()
                    val key = CacheConfig2.CONTAINER_NAME.key
                    val callback = ContainerNameCallback(session)
                    OptimizerHelper.fetch(eventCenter.id, eventCenter.getString(key), true, callback)
                    session.containerName
                }.getOrDefault("")
                MonitorUtils.putTag(sessionId, "container_name", containerName)
                MonitorUtils.reportEvent(session.sessionID, "url_load")
                MonitorUtils.reportEvent(session.sessionID, "page_start")
            }
        }

        // The view's attachment and visibility at page start are stored both on the session and in
        // the view event center; if the view reference has been cleared, this block is skipped.
        viewSession.viewRef.get()?.let { view ->
            val attached = view.isAttachedToWindow
            viewSession.attachedToWindow = attached
            viewSession.eventCenter().put(ViewEventName.VIEW_IS_ATTACHED_ON_PAGE_STARTED.key, attached)
            val visible = view.visibility == View.VISIBLE
            viewSession.viewVisible = visible
            viewSession.eventCenter().put(ViewEventName.VIEW_IS_VISIBLE_ON_PAGE_STARTED.key, visible)
            SessionWatcher.touch(viewSession)
            MainThreadExecutor.runOnMain(PageRunnable118(view, 132))
        }
        // Set after all setup, so it refers to the session created or kept above, which may be
        // null.
        viewSession.previousSession = viewSession.monitorSession
        viewSession.afterPageStarted()

    }

    override fun onTimingSetup(params: Map<String?, Any?>?) {
        viewSession?:return
        if(!viewSession.isMonitorEnabled()) return
        val session = viewSession.monitorSession?: return
        MonitorLogger.logInfo("LynxViewMonitor", "onTimingSetup: ${session.templateUrl}, view: ${session.getLynxView()}")
        // The ready field and the event-center flag record that timing setup was called.
        session.ready = true
        session.getEventCenter().put(EventName.LYNX_TIMING_SETUP_CALLED.key, true)
        SessionWatcher.touch(session.monitor)

        val perfCollector = session.perfCollector
        perfCollector.timingMap = params
        // If the collector holds no timings object, the state update is skipped.
        perfCollector.timings?.state = 3

        perfCollector.markPhase(0)
        session.timingsSetDone = true
        session.getEventCenter().put(EventName.LYNX_PERF_EVENT_LYNX_STATE_SET.key, true)
        LynxPerfHelper.attach(session)

        EventCenter.emit(session.getEventCenter(), EventName.LYNX_PAGE_SETUP)
        session.emitLynxEvent()
        session.callTimeSetupAndFireEvent()

        MainThreadExecutor.runOnMain(PageRunnable99(session, params, 66))

        // 触发空白检测
        SessionConfig.ENABLE_LYNX_BLANK_DOM_SCORE_DETECT.let {
            if(it.isEnabled() && it.getOptions().optBoolean("detect_on_fcp", false))  {
                // The configured delay is clamped to 0..5000 ms and defaults to 2000, so a value
                // of -10 becomes 0 and 8000 becomes 5000.
                val delay = min( max(it.getOptions().optLong("detect_on_fcp_delay", 2000L), 0L), 5000L)
                val runnable = PageRunnable118(session, 131)
                // Blank detection is scheduled on the main handler after that delay, and only when
                // the feature is enabled and detect_on_fcp is true.
                DeferredValue.delay(delay, MainThreadExecutor.mainHandler, RunnableFunction(runnable))
            }
        }

    }

    // Runtime 就绪回调
    override fun LJJIFFI() {
        viewSession?:return
        if(!viewSession.isMonitorEnabled()) return
        val session = viewSession.monitorSession?: return
        MonitorLogger.logInfo("LynxViewMonitor", "onRuntimeReady: ${session.templateUrl}, view: ${session.getLynxView()}")
        // The visible field is set here, alongside the runtime-ready flag and mark.
        session.visible = true
        session.getEventCenter().put(EventName.LYNX_RUNTIME_READY_CALLED.key, true)
        session.timings.runtimeReady = session.getEventCenter().mark(
            EventName.LYNX_PAGE_RUNTIME_READY, null
        )
        session.emitLynxEvent()
        session.callTimeSetupAndFireEvent()
    }

    // 触发空白检测
    override fun LJJI(blankDOMs: MutableSet<String>?) {
        viewSession?:return
        if(!viewSession.isMonitorEnabled()) return
        val session = viewSession.monitorSession?: return
        // Blank detection applies only to the DEFAULT page type; for other types the callback does
        // nothing.
        if (session.monitor.hybridConfig.pageType == PageType.DEFAULT) {
            // 同一 session 只做一次空白检测
            if (!session.blankChecked) {
                MonitorUtils.reportEvent(session.sessionID, "blank_check")
                // blankChecked is set before detection starts, so a second call for the same
                // session only logs.
                session.blankChecked = true
                session.getEventCenter().put(EventName.LYNX_BLANK_DETECTION_STARTED.key, true)
                session.startBlankDetection()
                return
            }
            MonitorLogger.logDebug("LynxViewMonitor", "Blank detection is started")
        }
    }

    override fun LJIIL(data: JavaOnlyMap?) {
        viewSession?:return
        if(!viewSession.isMonitorEnabled()) return
        val session = viewSession.monitorSession?: return
        // Page data reaches the per-page session only; nothing happens before one exists.
        session.updatePageData(data)
    }

    override fun LJI(context: Map<String?, Any?>?) {
        viewSession?:return
        if(!viewSession.isMonitorEnabled()) return
        // Context is forwarded only when a per-page session exists and is otherwise dropped.
        viewSession.monitorSession?.updateContext(context)
    }

    // 错误回调
    override fun LJFF(error: LynxError?) {
        // Unlike the other callbacks, this one does not check isMonitorEnabled, so errors are
        // reported whenever a view session exists.
        error?:return
        viewSession?:return
        val errorEvent = ErrorEvent().apply {
            type = "lynx_error"
            errorCode = error.LIZIZ()
            errorMessage = error.LIZJ()
        }

        viewSession.stats.apply {
            // If no URL has been recorded yet, it is taken from the url field of the error message
            // after JsonMerger converts that message to JSON.
            if(loadUrl.isNullOrEmpty()){
                loadUrl =  JsonMerger.getString("url", JsonMerger.toJson(errorEvent.errorMessage))
            }
        }
        // The error reaches LynxViewMonitor only while the held view is still a LynxView.
        viewSession.viewRef
            .get()
            ?.let { view ->
                if(view is LynxView) LynxViewMonitor.INSTANCE.reportError(
                    view, 
                    errorEvent,
                    EventFactory.createErrorEvent("nativeError", errorEvent)
                )
            }

        // Only error codes 100 and 103 go on to record a load failure; every other code stops
        // after reporting.
        if (errorEvent.errorCode != 100 && errorEvent.errorCode != 103) return

        // A per-page session is created if none exists, so a failure before page start is still
        // recorded.
        viewSession.monitorSession = viewSession.monitorSession ?: LynxViewSession(viewSession)
        val session = viewSession.monitorSession ?: return
        session.perfCollector.timings?.loadFailed = session.getEventCenter().mark(
            EventName.LYNX_PAGE_RECEIVED_ERROR, null
        )
        session.perfCollector.markPhase(1)
        // The loadFailed mark above went to whatever timings object the collector held before this
        // assignment; from here on the collector shares session.timings.
        session.perfCollector.timings = session.timings
        session.timings?.state = 2

        // The failure is sent as a nativeError PV and the dispatcher is flushed before perf is
        // reported.
        session.sendPV("nativeError", errorEvent.constructPV())
        session.getEventDispatcher().flush()
        session.emitLynxEvent()
        session.reportPerf()

    }

    // 加载成功回调
    override fun LJIILJJIL() {
        viewSession?:return
        if(!viewSession.isMonitorEnabled()) return
        SessionWatcher.touch(viewSession)

        val lynxView = viewSession.viewRef.get() as? LynxView
        if (lynxView == null) {
            MonitorLogger.logWarn("MonitorViewSession", "view is null or not lynxview")
        }
        // The page version is recorded even when no per-page session exists; a missing or non-Lynx
        // view gives an empty string.
        viewSession.stats.pageVersion = lynxView?.pageVersion ?: ""

        val session = viewSession.monitorSession ?: return
        MonitorLogger.logInfo("LynxViewMonitor", "onLoadSuccess: ${session.templateUrl}, view: ${session.getLynxView()}")
        session.timings.loadSuccess = session.getEventCenter().mark(
            EventName.LYNX_PAGE_LOAD_SUCCESS, null
        )

    }

    // 视图销毁回调
    override fun LJIIIIZZ() {
        viewSession?:return
        if(!viewSession.isMonitorEnabled()) return
        SessionWatcher.touch(viewSession)

        // The session is released and the view session is removed as an attach-state listener
        // before the destroy event is emitted and the optimizer entry for the view event center is
        // freed.
        viewSession.monitorSession?.release()
        viewSession.viewRef.get()?.removeOnAttachStateChangeListener(viewSession)
        EventCenter.emit(viewSession.eventCenter(), EventName.LYNX_ON_VIEW_DESTROYED)
        OptimizerHelper.release(viewSession.eventCenter().id)
        // Only the contents of the registry entry are cleared; the key itself stays in sessionMap.
        SessionRegistry.sessionMap[viewSession]?.clear()
        val monitor = LynxViewMonitor.INSTANCE
        monitor.setGlobalLynxFirstLoad(false)
        // The last URL is the pageUrl of the session released above, or an empty string when there
        // is no session.
        monitor.setGlobalLynxLastUrl(viewSession.monitorSession?.pageUrl ?: "")
    }
}
