/*
 * Monitors one Lynx page: it keeps render timings and load flags, sends a single performance event
 * when the view is destroyed, runs blank-screen detection through a registered detect service, and
 * turns JSB call maps into pv and perf events. The Lynx view is reached only through the monitor's
 * weak reference, so every step that needs the view first handles null. On destroy the order is:
 * set status, configure and report the perf event, flush the event center, then run page exit. The
 * flag perfReported is shared by these steps and stops a second perf dispatch.
 */
package app.ui

import com.bytedance.android.monitorV2.lynx.LynxViewMonitor
import com.zenlafen.tasm.LynxTemplateRender
import com.zenlafen.tasm.LynxView
import java.lang.ref.WeakReference
import java.lang.reflect.Field
import org.json.JSONObject

class LynxViewSession(
    viewMonitor: LynxViewMonitor2
) : PageSession2(viewMonitor), SessionHost2 {

    /**
     * Supplies the weak view reference, container type, page URL, path and the visible and cache
     * flags read below.
     */
    val monitor = viewMonitor
    var extras = JSONObject()
    /**
     * Set to true only by the first dispatch in reportPerf; once true, onViewDestroy skips the
     * perf path and reportPerf ends later events as EVENT_REPEATED.
     */
    var perfReported = false
    /**
     * Read only in onViewDestroy; when true, the status chosen at destroy time is not written.
     */
    var exitHandled = false
    var extraFlag = false
    var extraValue: Double? = null

    // 渲染有关的时机
    val timings = PerfTimings()
    /**
     * tryUploadPerf flushes only when loaded, ready and visible are all true.
     */
    var loaded = false
    var ready = false
    var visible = false
    val perfCollector = PerfCollector()
    /**
     * A single reporter per session with perfCollector as its payload, which is why reportPerf
     * guards against dispatching it twice.
     */
    val perfReporter = EventFactory7.create("performance", perfCollector)
    /**
     * Captured once at construction and stays null if the view was not a LynxView then; it is used
     * only in log lines.
     */
    var templateUrl: String? = getLynxView()?.templateUrl

    /**
     * When LynxEventReporter is enabled, only these entries of a JSB state map are kept for the pv
     * event and for the "info" part of the perf event.
     */
    val infoKeys = arrayOf(
        "jsb_module_name",
        "jsb_method_name",
        JSB_NAME,
        "jsb_bridgesdk",
        "jsb_protocol_verison",
        "jsb_status_code"
    )
    /**
     * Timing entries copied into the "perf" object of the JSB perf event when LynxEventReporter is
     * enabled.
     */
    val perfKeys = arrayOf(
        "jsb_call",
        "jsb_func_call",
        "jsb_func_convert_params",
        "jsb_func_platform_method",
        "jsb_func_thread_switch",
        "jsb_callback_thread_switch",
        "jsb_callback_call",
        "jsb_callback_convert_params",
        "jsb_callback_invoke",
        "jsb_func_call_start",
        "jsb_func_call_end",
        "jsb_callback_thread_switch_start",
        "jsb_callback_thread_switch_end",
        "jsb_callback_call_start",
        "jsb_callback_call_end"
    )

    override fun createEventCenter(): EventCenter {
        return LynxEventCenter(this)
    }

    /**
     * Passes the new bid to the view as a reporting parameter under the monitor oid key; nothing
     * happens if the view is gone.
     */
    override fun onBidChanged(bid: String) {
        getLynxView()?.putParamsForReportingEvents(mapOf(LynxViewMonitor.LYNX_MONITOR_OID_KEY to bid))
    }

    override fun onPageExit() {
        // When this feature is on, blank detection runs at page exit instead of in
        // setupPerfReporter, and super.onPageExit is skipped.
        val feature = MonitorFeature.ENABLE_LYNX_BLANK_DOM_SCORE_DETECT
        if (feature.isEnabled()) {
            MainThreadExecutor.post {
                detectBlankScreen()
            }
            PagePropsHelper.onStage(eventSession(), PageStage.PAGE_EXIT)
            val sessionId = eventSession().sessionId
            // Page props are released after a delay taken from the feature options, 5000 ms by
            // default; sessionId is read first so the delayed task releases this id's props.
            val exitDelay = feature.options.optLong("page_props_exit_delay", 5000L)
            val task = SafeRunnable(Runnable { PagePropsHelper.release(sessionId) })
            ViewUtils.postDelayed(exitDelay, MainThreadExecutor.handler.value, task)
            return
        }
        super.onPageExit()
    }

    fun onViewDestroy() {
        MonitorLogger.warn("LynxViewMonitor", "onDestroy: $templateUrl, view: ${getLynxView()}")
        timings.pageShowEnd = eventSession().markEvent(EventName.LYNX_PAGE_SHOW_END, null)

        if (perfReported.not() && exitHandled.not()) {
            // Example: pageVisible true and fromCache false gives status 3; only visible and
            // cached together give 2.
            val status = if (monitor.pageVisible && monitor.fromCache) 2 else 3
            perfCollector.setStatus(status)
        }

        // Timings are copied before setupPerfReporter, and the flush comes before onPageExit, so
        // the perf event is sent before exit handling runs.
        if (perfReported.not()) {
            perfCollector.timings = timings
            setupPerfReporter()
            reportPerf()
            eventCenter().flush()
        }
        onPageExit()
    }

    fun getLynxView(): LynxView? {
        // The reference is weak, so this returns null once the view has been collected or if the
        // view is not a LynxView.
        val view = monitor.viewRef.get()
        if (view is LynxView) return view
        MonitorLogger.info("MonitorViewSession", "view is null or not lynxview")
        return null
    }

    fun getSessionId(): String? {
        return monitor.containerType.sessionId
    }

    /**
     * 需要特别关注一下 lynxView 的生命周期
     * 上报的时机怎么做比较合适
     */
    fun detectBlankScreen() {
        val bid = resolveBid()
        val nativeBid = bidFromNative
        val appPid = pidFromApp
        // Prefers the native bid, then the app pid, then an empty string. Example: blank native
        // bid and pid "p1" give "p1".
        val pageKey = if (!nativeBid.isNullOrBlank()) {
            nativeBid
        } else if (!appPid.isNullOrBlank()) {
            appPid
        } else {
            ""
        }
        if (!MonitorFeature.LynxBlank.isEnabled(bid, pageKey)) return

        val event = EventFactory7.create("blank", null)
        // terminateIf records SWITCH_OFF on the event, and the return stops detection.
        val switchOff = MonitorSwitch.lynxBlank.not()
        event.terminateIf(switchOff, MonitorStatus.SWITCH_OFF)
        if (switchOff) return

        val view = getLynxView()
        // Early exits each end the event with its own status: no view gives CATCH_EXCEPTION, zero
        // width or height gives PARAM_EXCEPTION, and a detached view gives NOT_ATTACHED only when
        // BLANK_SCREEN_OPTIMIZE is on.
        if (view == null) {
            event.onEventTerminated(MonitorStatus.CATCH_EXCEPTION)
            return
        }

        if (view.width == 0 || view.height == 0) {
            event.onEventTerminated(MonitorStatus.PARAM_EXCEPTION)
            return
        }

        if (MonitorFeature.BLANK_SCREEN_OPTIMIZE.isEnabled() && !view.isAttachedToWindow()) {
            event.onEventTerminated(MonitorStatus.NOT_ATTACHED)
            return
        }

        val state = pageState
        val sessionId = eventSession().sessionId
        val config = PerfConfigHolder.config
        // Prefetch properties for this page state are requested only when a perf config exists and
        // is enabled.
        if (config != null && config.enabled) {
            TraceManager.getProperties(sessionId, UserPrefetchCallback(state, "lynx"))
        }

        try {
            // 沿类继承链查找 mLynxTemplateRender 字段
            var owner: Class<*>? = LynxView::class.java
            var renderField: Field? = null
            while (owner != null && renderField == null) {
                try {
                    renderField = owner.getDeclaredField("mLynxTemplateRender")
                } catch (e: NoSuchFieldException) {
                    owner = owner.superclass
                }
            }
            if (renderField == null) {
                throw NoSuchFieldException("Field mLynxTemplateRender not found in class hierarchy.")
            }
            renderField.isAccessible = true
            // A view without a render object ends the event as PARAM_EXCEPTION and stops
            // detection.
            val render = renderField.get(getLynxView()) as LynxTemplateRender?
            if (render == null) {
                event.onEventTerminated(MonitorStatus.PARAM_EXCEPTION)
                return
            }
        } catch (t: Throwable) {
            event.onEventTerminated(MonitorStatus.CATCH_EXCEPTION)
            MonitorReporter.report(t)
        }

        val startTime = eventSession().markEvent(EventName.LYNX_PAGE_BLANK_DETECT_START, null)

        // Sizes are converted from pixels to dp and alpha is scaled to 0–100. Example: width 1080
        // at density 3.0 gives 360, and alpha 0.5 gives 50.
        val parameter = BlankDetectParameter().also {
            it.type = 2
            it.height = MathUtils.round(view.height / view.resources.displayMetrics.density)
            it.width = MathUtils.round(view.width / view.resources.displayMetrics.density)
            it.alpha = MathUtils.round(view.alpha * 100)
        }
        // A weak reference lets the callback reach the view without keeping it alive.
        val reference = WeakReference(getLynxView())

        // 从已注册的服务中取出空白检测服务
        var detectService: DetectService? = null
        // The service is looked up by class; if it is missing or has the wrong type, detectService
        // stays null, an error is logged, and the safe call below does no detection.
        val service = ServiceRegistry.services[DetectService::class.java]
        if (service == null) {
            MonitorLogger.error(
                "MonitorService",
                "Cannot find service implementation of ${DetectService::class.java}",
                Throwable()
            )
        } else if (service is DetectService) {
            detectService = service
        } else {
            MonitorLogger.error(
                "MonitorService",
                "Internal error, service is not instance of ${DetectService::class.java}, is that call register and get in different classloader?",
                Throwable()
            )
        }

        val callback = BlankDetectCallback(this, parameter, startTime, event, reference, view)
        detectService?.detect(getLynxView(), callback)
    }

    /**
     * With the switch off, the reporter is ended and perfReported stays false. Otherwise the first
     * call marks the session property and dispatches the event, and later calls end as repeated;
     * the trace lookup runs in both cases.
     */
    fun reportPerf() {
        MonitorLogger.warn("LynxViewMonitor", "reportPerf: $templateUrl, view: ${getLynxView()}")
        if (MonitorSwitch.lynxPerf.not()) {
            perfReporter.onEventTerminated(MonitorStatus.SWITCH_OFF)
            return
        }
        if (perfReported) {
            perfReporter.onEventTerminated(MonitorStatus.EVENT_REPEATED)
        } else {
            perfReported = true
            eventSession().putProperty(EventName.LYNX_PERF_EVENT_UPLOADED.key, true)
            eventCenter().dispatch(perfReporter)
        }

        val view = getLynxView()
        if (view != null) {
            val sessionId = KeyNormalizer.normalize(view)
            TraceManager.getProperties(sessionId, NoopCallback)
        }
    }

    fun tryUploadPerf() {
        val bothReady = loaded && ready
        if (PerfSettings.uploadConfig.value.isEnabled() && bothReady && visible) {
            eventCenter().flush()
        }
    }

    fun setupPerfReporter(){
        // Blank detection is posted from here only when the DOM-score feature is off; when it is
        // on, onPageExit posts it.
        if (!MonitorFeature.ENABLE_LYNX_BLANK_DOM_SCORE_DETECT.isEnabled()) {
            MainThreadExecutor.post {
                detectBlankScreen()
            }
        }
        perfCollector.timings = timings
        perfReporter.payload = perfCollector
        perfReporter.containerType = monitor.containerType
        val issueExtra = ClientIssueLogExtra(monitor.pageUrl)
        perfReporter.clientIssueExtra = issueExtra
        perfReporter.config = monitor.buildConfig()
        perfReporter.report()
    }

    override fun onEvent(code: Int, key: String, value: JSONObject) {

    }

    override fun onEventPost(default: MonitorEvent6) {
        // Every posted event is first checked by the page state's blank logic and then dispatched.
        // Resource-load custom events also pass their JSON to the trace context, keyed by the
        // monitor path.
        pageState.reportBlank(default, eventSession().sessionId)
        eventCenter().dispatch(default)

        val path = monitor.path

        if (default is CustomNativeInfo && default.params?.eventName == "hybrid_monitor_resource_load") {
            val json = default.params?.json
            if (json != null) {
                TraceManager.getContextProperties(path, ObjectWrapper(json))
            }
        }
    }


    fun reportJsbPv(state: Map<String, Any?>?) {
        val event = EventFactory7.create(JSB_CALL_PV_METRIC, null)
        // A null state ends the event as PARAM_EXCEPTION. The payload is built before the switch
        // check, so the event has it even when ended as SWITCH_OFF.
        if (null == state) {
            event.onEventTerminated(MonitorStatus.PARAM_EXCEPTION)
            return
        }
        event.payload = if (MonitorFeature.LynxEventReporter.isEnabled()) {
            ExtraNativeInfo(JSB_CALL_PV_METRIC, JSONObject(state.pickKeys(*infoKeys)))
        } else {
            ExtraNativeInfo(JSB_CALL_PV_METRIC, JSONObject(state))
        }
        val switchOff = MonitorSwitch.lynxJsb.not()
        event.terminateIf(switchOff, MonitorStatus.SWITCH_OFF)
        if (switchOff) {
            return
        }
        onEventPost(event)
    }

    fun reportJsbPerf(state: Map<String, Any?>?) {
        // Every non-null state goes to EventManager on the executor, whatever the switch says.
        MainThreadExecutor.postToExecutor {
            state?.let {
                EventManager.getInstance().onJsbEventObtain(JsbEventLynx(it))
            }
        }
        val event = EventFactory7.create(JSB_PERF_V2, null)
        if (null == state) {
            event.onEventTerminated(MonitorStatus.PARAM_EXCEPTION)
            return
        }
        // With LynxEventReporter on, the payload splits the map into "info" and "perf" objects
        // using the two key lists; otherwise the whole map is sent as is.
        event.payload = if (MonitorFeature.LynxEventReporter.isEnabled()) {
            val json = JSONObject()
            json.putOpt("info", state.pickKeys(*infoKeys).let { JSONObject(it) })
            json.putOpt("perf", state.pickKeys(*perfKeys).let { JSONObject(it) })
            ExtraNativeInfo(JSB_PERF_V2, json)
        } else {
            ExtraNativeInfo(JSB_PERF_V2, JSONObject(state))
        }
        val switchOff = MonitorSwitch.lynxJsb.not()
        event.terminateIf(switchOff, MonitorStatus.SWITCH_OFF)
        if (switchOff) {
            return
        }
        onEventPost(event)
    }

    companion object {
        private const val JSB_NAME = "jsb_name"
        private const val JSB_PERF_V2 = "jsbPerfV2"
        private const val JSB_CALL_PV_METRIC = "jsbPv"
    }
}
