/*
 * Routes analytics events from several entry points into AppLogNewUtils or StatisticSender, and
 * fans them out to registered EventListener20 instances. Map events go trackEventPlayPause or
 * trackEventMaybeAsync, then trackEventAll, trackEventMapInternal and trackEventInternal; on the
 * way, accessibility settings, precise-exposure ids and explore extensions attach data or handle
 * it. JSONObject events follow trackText2ImageJson, trackEventJson and trackEventJsonInternal.
 * Most entry points skip sending while OfflineChecker reports offline and ViewInjector reports
 * blocked. Listener dispatch depends on the shared enabled flag and the lazily created listeners
 * list, and the MobClick and v1 methods end in StatisticSender.sendStatisticRaw.
 */
package app.ui

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.ss.android.common.lib.AppLogNewUtils
import com.ss.android.ugc.aweme.a11y.AccessibilityEventTrackingService
import com.ss.android.ugc.aweme.common.MobClick
import com.ss.android.ugc.aweme.explore.track.IExploreMobTrackExtension
import com.ss.android.ugc.aweme.outreach.dispersion.monitor.OutreachMonitorServiceImpl
import com.ss.android.ugc.aweme.outreach.dispersion.spi.IOutreachMonitorService
import com.ss.android.ugc.aweme.performanceopt.api.IAccessibilityEventTrackingService
import com.ss.android.ugc.aweme.texttoimage.track.IText2ImageMobTrackExtension
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.HashMap
import java.util.Random
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService

object EventLogger13 {
    /**
     * Gates both addListener and every listener dispatch: while false, new listeners are dropped
     * and existing ones are not called.
     */
    @Volatile var enabled = true
    /**
     * Read only by isEventAllowed, together with interceptorContext.
     */
    @Volatile var interceptor: EventInterceptor2? = null
    @Volatile var interceptorContext: InterceptorContext? = null
    /**
     * Guards the first creation of listeners in addListener.
     */
    val lock = Any()
    /**
     * Null until the first addListener. Copy-on-write lets the dispatch loops iterate a snapshot
     * while listeners are added or removed on other threads.
     */
    @Volatile var listeners: CopyOnWriteArrayList<EventListener20>? = null
    /**
     * Created on first read by double-checked locking on the class object, as an executor of pool
     * type SERIAL named EventUpload.
     */
    var uploadExecutor: ExecutorService? = null
        
        get() {
            if (field == null) {
                synchronized(EventLogger13::class.java) {
                    if (field == null) {
                        val taskBuilder = TaskFactory.newBuilder(PoolType.SERIAL)
                        taskBuilder.name = "EventUpload"
                        val config = taskBuilder.build()
                        field = ExecutorHolder11.createExecutor(config)
                    }
                }
            }
            return field
        }

    init {
        Random()
    }

    /**
     * The event name and an empty JSONObject go through
     * AppLogLegacyParamHookDelegate.processParams, a null result is replaced by a fresh object,
     * and each map entry is then put into it, so map values override same-named keys the hook
     * added. Exceptions are logged, and listeners still get the original map afterwards; only the
     * offline-and-blocked return skips them.
     */
    @JvmStatic
    fun trackEventInternal(event: String, params: Map<String, String>?) {
        try {
            if (OfflineChecker.isOffline()) {
                if (ViewInjector.isBlocked()) {
                    return
                }
                ViewInjector.addDebugInfo(params)
            }
            val json = JSONObject()
            var processed = AppLogLegacyParamHookDelegate.processParams(event, json as JSONObject)
            
            if (processed == null) {
                processed = JSONObject()
            }
            params?.forEach { (k, v) -> processed.put(k, v) }
            
            // The flag only picks the send variant; the same processed object is sent either way.
            if (ApplogDeepCopyHolder.applogDeepCopyOptimization.value) {
                AppLogNewUtils.onEventV3WithoutCopy(event, processed)
            } else {
                AppLogNewUtils.onEventV3(event, processed)
            }
            OfflineChecker.isDebug()
        } catch (e: Exception) {
            ViewUtils5.logError(e)
        }
        dispatchToListeners(event, params)
    }

    @JvmStatic
    fun trackEventJsonInternal(event: String, params: JSONObject?) {
        // The words_content is stored before the offline check, so it is kept even when sending is
        // blocked.
        if (params != null && event == "trending_words_show") {
            if (params.optString("words_source") == "comment_related_search" && FeatureSetting61.isFeatureEnabled()) {
                EcSearchVideoGuideHelper.wordsContent = params.optString("words_content")
            }
        }
        
        try {
            if (OfflineChecker.isOffline()) {
                if (ViewInjector.isBlocked()) {
                    return
                }
                ViewInjector.addDebugInfo(params)
            }
            // The hook's result is what gets sent and logged, but listeners receive the caller's
            // original params.
            val processed = AppLogLegacyParamHookDelegate.processParams(event, params)
            AppLogNewUtils.onEventV3(event, processed)
            if (OfflineChecker.isDebug()) {
                // A null params logs an empty string in place of the processed object.
                ViewUtils5.logDebug("onEventV3() called with: eventName:%s with params:%s", event, if (params == null) "" else ViewUtils5.toJsonString(processed))
            }
        } catch (e: Exception) {
            ViewUtils5.logError(e)
        }
        dispatchToListenersJson(event, params)
    }

    /**
     * Enriches the caller's map in place, sends it through trackEventInternal, then, under
     * EventConsumeGate, reports search events, queues consume tasks and forwards to the outreach
     * monitor.
     */
    @JvmStatic
    fun trackEventMapInternal(event: String, params: MutableMap<String, String>?) {
        if (TtkA11yGate.ttkA11y.value) {
            val service: IAccessibilityEventTrackingService = AccessibilityEventTrackingService.getInstance()
            // The a11y settings go in only for whitelisted events with a non-null map; a
            // serialization failure is logged and the event still goes out.
            if (AccessibilityEventWhitelist.events.contains(event) && params != null) {
                try {
                    params["a11y_setting_params"] = ViewUtils5.toJsonString(service.getSettingParams())
                } catch (e: Exception) {
                    ViewUtils5.logError(e)
                }
            }
        }

        try {
            // For exposure events with non-empty PreciseExposureState.vids, the ids are written
            // into the map. With a null map the !! throws into the outer catch, which reports it
            // and skips everything after.
            if (FeedEventReportGate.isFeedEventReportEnabled() &&
                PreciseExposureState.exposureEvents.contains(event)) {
                val vids = PreciseExposureState.vids
                if (vids != null && !TextUtils.isEmpty(vids)) {
                    params!!["precise_exposure_vids"] = vids
                }
            }
            try {
                // With the explore flag on, ExploreTrackDispatcher sees the event before it is
                // sent. A failure in either call is reported under its own tag, and the consume
                // step below still runs.
                if (!ExploreExtensionFlag.flag.value) {
                    trackEventInternal(event, params)
                } else {
                    ExploreTrackDispatcher.trackEvent(event, params)
                    trackEventInternal(event, params)
                }
            } catch (e: Exception) {
                ErrorReporter22.report(e, "ExploreMobLancet onEventV3 exception")
            }
            if (EventConsumeGate.isEnabled()) {
                // Runs for every event while the gate is on, whether or not a consume rule exists.
                PlayEventTracker.reportSearchEvent(event, params)
                if (!TextUtils.isEmpty(event)) {
                    // Events with a registered consume rule are handled off the calling thread
                    val rule = ConsumeRegistry.rules[event]
                    if (rule != null) {
                        // The task gets the same map instance, not a copy, and runs later on
                        // PlayEventTracker's executor.
                        PlayEventTracker.getExecutor().execute(EventConsumeTask(event, params, rule))
                    }
                }
                // Called only while the consume gate is on and the service instance is non-null.
                val monitorService: IOutreachMonitorService? = OutreachMonitorServiceImpl.getInstance()
                if (monitorService != null) {
                    monitorService.onEventV3(event, params)
                    return
                }
            }
        } catch (e: Exception) {
            ErrorReporter22.report(e, "MobClickConsumeLancet onEventV3 exception")
        }
    }

    @JvmStatic
    fun trackEventAll(event: String, params: MutableMap<String, String>?) {
        params?.let {
            try {
                if (EnableText2ImageMobLancetHolder.value.value) {
                    Text2ImageTrackDispatcher.trackEvent(event, it)
                }
                // Failures from the map path and the caching are dropped silently; only a failure
                // in the text-to-image step reaches the reporting catch below.
                try {
                    trackEventMapInternal(event, it)
                    // A pending map is kept only while PendingEventCache.current is null.
                    if (PendingEventCache.eventNames.contains(event) && PendingEventCache.current == null) {
                        PendingEventCache.pendingMaps[event] = it
                    }
                    if (UgAiCacheLogGate.ugAiCacheLog.value && SettingsCacheHolder.keys.contains(event)) {
                        SettingsCacheHolder.cache[event] = it
                    }
                } catch (e: Exception) {}
            } catch (e: Exception) {
                ErrorReporter22.report(e, "Text2ImageMobLancet onEventV3 exception")
            }
        }
    }

    @JvmStatic
    fun trackEventJson(event: String, params: JSONObject?) {
        if (TtkA11yGate.ttkA11y.value) {
            val service: IAccessibilityEventTrackingService = AccessibilityEventTrackingService.getInstance()
            if (AccessibilityEventWhitelist.events.contains(event) && params != null) {
                try {
                    params.put("a11y_setting_params", ViewUtils5.toJsonString(service.getSettingParams()))
                } catch (e: Exception) {
                    ViewUtils5.logError(e)
                }
            }
        }
        
        try {
            if (FeedEventReportGate.isFeedEventReportEnabled() && 
                PreciseExposureState.exposureEvents.contains(event) && params != null) {
                PreciseExposureState.vids?.let {
                    if (!TextUtils.isEmpty(it)) {
                        params.put("precise_exposure_vids", it)
                    }
                }
            }
            try {
                if (ExploreExtensionFlag.flag.value) {
                    val extensions = ExploreTrackDispatcher.extensions.value as Set<IExploreMobTrackExtension>
                    // Each extension whose shouldHandle accepts the event handles params before
                    // sending, so whatever it writes into params is sent.
                    extensions.forEach { ext ->
                        if (ext.shouldHandle(event, params)) {
                            ext.handle(event, params)
                        }
                    }
                    trackEventJsonInternal(event, params)
                } else {
                    trackEventJsonInternal(event, params)
                }
            } catch (e: Exception) {
                ErrorReporter22.report(e, "ExploreMobLancet onEventV3 exception")
            }
            // Runs even when sending failed, because the inner catch absorbs those errors.
            SearchEventMonitor.reportSearchEvent(event, params)
        } catch (e: Exception) {
            ErrorReporter22.report(e, "MobClickConsumeLancet onEventV3 exception")
        }
    }

    @JvmStatic
    fun trackEventMaybeAsync(event: String, params: MutableMap<String, String>?, async: Boolean) {
        if (!OfflineChecker.isOffline() || !ViewInjector.isBlocked()) {
            if (async && !AsyncGate.isEnabled()) {
                val snapshot = System.currentTimeMillis()
                val pending = PendingEvent(event, params, snapshot)
                val scope = CoroutineScopeFactory2.create(AsyncGate.dispatcher)
                scope.launch { addEventToPendingList(pending) }
            } else {
                trackEventAll(event, params)
            }
        }
    }

    @JvmStatic
    fun trackEventBundle(event: String, bundle: Bundle?) {
        try {
            if (!OfflineChecker.isOffline() || !ViewInjector.isBlocked()) {
                AppLogLegacyParamHookDelegate.processBundle(bundle)
                AppLogNewUtils.onEventV3WithBundle(event, bundle)
                if (OfflineChecker.isDebug()) {
                    ViewUtils5.logDebug("onEventV3() called with: eventName:%s with params:%s", event, if (bundle == null) "" else bundle.toString())
                }
            }
        } catch (e: Exception) {
            ViewUtils5.logError(e)
        }
    }

    @JvmStatic
    fun onEventV3(event: String) {
        try {
            if (OfflineChecker.isOffline() && ViewInjector.isBlocked()) {
                return
            }
            val json = JSONObject()
            AppLogNewUtils.onEventV3(event, AppLogLegacyParamHookDelegate.processParams(event, json as JSONObject))
            OfflineChecker.isDebug()
        } catch (e: Exception) {
            ViewUtils5.logError(e)
        }
        listeners?.let {
            if (enabled) {
                it.forEach { l -> l.onEvent(event) }
            }
        }
    }

    @JvmStatic
    fun trackText2ImageJson(event: String, params: JSONObject?) {
        params?.let {
            try {
                if (EnableText2ImageMobLancetHolder.value.value) {
                    val extensions = Text2ImageTrackDispatcher.extensions.value as Set<IText2ImageMobTrackExtension>
                    extensions.forEach { ext ->
                        if (ext.shouldHandle(event)) {
                            ext.handle(it)
                        }
                    }
                }
                trackEventJson(event, it)
            } catch (e: Exception) {
                ErrorReporter22.report(e, "Text2ImageMobLancet onEventV3 exception")
            }
        }
    }

    @JvmStatic
    fun trackEventPlayPause(event: String, vararg pairs: Pair<Any?, String?>?) {
        if (!OfflineChecker.isOffline() || !ViewInjector.isBlocked()) {
            val map = HashMap<String, String>(pairs.size)
            for (p in pairs) {
                if (p != null) {
                    val key = p.second ?: continue
                    val value = p.first
                    map[key] = value?.toString() ?: ""
                }
            }
            trackEventAll(event, map)
        }
    }

    @JvmStatic
    fun reportEventV3Raw(event: String, json: JSONObject?) {
        try {
            if (!OfflineChecker.isOffline() || !ViewInjector.isBlocked()) {
                AppLogNewUtils.onEventV3(event, json)
            }
        } catch (e: Exception) {
            ViewUtils5.logError(e)
        }
        dispatchToListenersJson(event, json)
    }

    @JvmStatic
    fun addListener(listener: EventListener20) {
        if (enabled) {
            var current = listeners
            if (current == null) {
                synchronized(lock) {
                    current = listeners
                    if (current == null) {
                        current = CopyOnWriteArrayList()
                        listeners = current
                    }
                }
            }
            current!!.add(listener)
        }
    }

    @JvmStatic
    fun removeListener(listener: EventListener20) {
        listeners?.remove(listener)
    }

    @JvmStatic
    fun dispatchToListeners(event: String, map: Map<String, String>?) {
        if (enabled) {
            listeners?.forEach { it.onEventMap(event, map) }
        }
    }

    @JvmStatic
    fun dispatchToListenersJson(event: String, json: JSONObject?) {
        if (enabled) {
            listeners?.forEach { it.onEvent(event, json) }
        }
    }

    @JvmStatic
    fun isEventAllowed(event: String): Boolean {
        if (OfflineChecker.isDebug() || StringUtils7.isSameString(OfflineChecker.channel, "local_test")) {
            return true
        }
        interceptor?.let {
            // With the flag set the interceptor's result is inverted
            return if (InterceptorFlag.flag.value) {
                !it.evaluate(interceptorContext, event, JSONObject())
            } else {
                it.evaluate(interceptorContext, event, JSONObject())
            }
        }
        return true
    }

    @JvmStatic
    fun onEvent(click: MobClick) {
        if (!OfflineChecker.isDebug() || !ViewInjector.isBlocked()) {
            if (!TextUtils.isEmpty(click.getExtValueStr())) {
                try {
                    val category = click.getCategory()
                    val name = click.getEventName()
                    val tag = click.getLabelName()
                    val value = click.getValue()
                    val ext = CastLongProtector.parseLong(click.getExtValueStr())
                    val extJson = click.getExtJson()
                    sendEventWithValues(category, name, tag, value, extJson, ext)
                } catch (e: Exception) {
                }
            } else {
                val category = click.getCategory()
                val name = click.getEventName()
                val tag = click.getLabelName()
                val value = click.getValue()
                val ext = click.getExtValueLong()
                val extJson = click.getExtJson()
                sendEventWithValues(category, name, tag, value, extJson, ext)
            }
            click.recycle()
        }
    }

    @JvmStatic
    fun sendEventV1(number1: Long, number2: Long, str1: String?, str2: String?) {
        try {
            StatisticSender.sendStatisticRaw(OfflineChecker.getApplicationContext(), "event_v1", str1, str2, number1, number2, null)
        } catch (e: Exception) {
        }
    }

    @JvmStatic
    fun sendEventV1WithJson(number1: Long, str1: String?, str2: String?, str3: String?, json: JSONObject?) {
        try {
            StatisticSender.sendStatisticV1(OfflineChecker.getApplicationContext(), str1, str2, CastLongProtector.parseLong(str3), number1, json)
        } catch (e: Exception) {
        }
    }

    @JvmStatic
    fun sendEventV1Ext(str1: String?, number1: Long, str2: String?, str3: String?) {
        try {
            StatisticSender.sendStatisticRaw(OfflineChecker.getApplicationContext(), "event_v1", str1, str2, CastLongProtector.parseLong(str3), number1, null)
        } catch (e: Exception) {
        }
    }

    @JvmStatic
    fun sendEventV1Values(str1: String?, str2: String?, str3: String?, str4: String?) {
        try {
            StatisticSender.sendStatisticRaw(OfflineChecker.getApplicationContext(), "event_v1", str1, str2, CastLongProtector.parseLong(str3), CastLongProtector.parseLong(str4), null)
        } catch (e: Exception) {
        }
    }

    @JvmStatic
    fun sendEventV1Full(str1: String?, str2: String?, str3: String?, str4: String?, json: JSONObject?) {
        try {
            StatisticSender.sendStatisticV1(OfflineChecker.getApplicationContext(), str1, str2, CastLongProtector.parseLong(str3), CastLongProtector.parseLong(str4), json)
        } catch (e: Exception) {
        }
    }

    @JvmStatic
    fun sendEventWithValues(category: String?, name: String?, tag: String?, value: String?, json: JSONObject?, ext: Long) {
        val context: Context?
        val longValue: Long
        try {
            context = OfflineChecker.getApplicationContext()
            longValue = CastLongProtector.parseLong(value)
        } catch (e: Exception) {
            ViewUtils5.logError(e)
            return
        }
        try {
            StatisticSender.sendStatisticRaw(context, category, name, tag, longValue, ext, json)
        } catch (e: Exception) {
        }
    }
}
