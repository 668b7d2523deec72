/*
 * Runs one of twenty-two background jobs, chosen by taskIndex when run() is called, and casts the
 * three untyped arguments to whatever that job expects. Every job except riskVerifyTask runs
 * inside a companion wrapper. The wrapper opens a named TraceLogger section, does the work inline
 * or through an instance method, swallows any throwable that ExceptionFilter.shouldCatch accepts,
 * and closes the section. The jobs cover photo preload retries, visual search tag uploads, view
 * exposure checks, config hash checks, a form-encoded HTTP fetch, chunk emission timing,
 * rejected-task reports, web and LynxView monitor events and ANR summary uploads. Callers must put
 * arguments of the right types in the right slots for the chosen index, because a wrong type fails
 * with a ClassCastException inside the job.
 */
package Y

import android.graphics.Rect
import android.view.SurfaceView
import android.view.View
import android.webkit.WebView
import androidx.lifecycle.Lifecycle
import X.AbKevaStorage
import X.AbRequestTracker
import X.AbilityRegistry
import X.AnrSummaryItem
import X.AnrUploadParams
import X.BitmapCallback20
import X.CaptchaDialog
import X.ChunkEmitter
import X.ChunkStatus2
import X.ChunkTiming
import X.CommonParamsInjector
import X.CustomEventData
import X.DetailPreloadBuffer
import X.DetailPreloadTask
import X.DialogTracker
import X.DialogUtils4
import X.DismissListener23
import X.EnvManager
import X.EventReporter50
import X.ExceptionFilter
import X.ExceptionReporter4
import X.ExecutorObserver
import X.ExposeTask
import X.FetchConfigCache
import X.FileLoadRequest
import X.FragmentUtils
import X.GeckoClientHolder
import X.HashCalculator
import X.IntCallback5
import X.JsLogger2
import X.JsbErrorPayload
import X.JsbPerfPayload
import X.ListFilters
import X.ListUtils
import X.LynxCurrentDataCallback
import X.MainThreadExecutor
import X.MonitorStatus2
import X.NamedRunnable
import X.NativeInfoFactory
import X.PageSession2
import X.PhotoPreloadStrategy
import X.ResponseCallback8
import X.RiskVerifyListener
import X.RiskVerifyParams
import X.SmartColorTask
import X.TakoExposeTrigger
import X.ThreadPoolWrapper
import X.TraceLogger
import X.UrlParamBuilder
import X.VerifyEventLogger
import X.ViewUtils
import X.VisualSearchContainerData
import X.VisualSearchContainerDataV2
import X.VisualSearchTagShowingInfo
import X.WebJsbPerfBuilder
import X.WebMonitorSettings
import com.bytedance.android.monitorV2.lynx.LynxViewMonitor
import com.bytedance.android.monitorV2.webview.WebViewMonitorHelper
import com.bytedance.bdturing.verify.RiskControlService
import com.bytedance.crash.crash.CrashSummary
import com.zenlafen.tasm.LynxView
import com.ss.android.ugc.aweme.PopupMonitorServiceImpl
import com.ss.android.ugc.aweme.app.api.INetworkChunk
import com.ss.android.ugc.aweme.feed.model.isPhotoMode
import com.ss.android.ugc.aweme.feed.model.search.VTagStruct
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.search.entry.visualsearch.tag.VisualSearchTextTag
import com.ss.android.ugc.aweme.search.entry.visualsearch.tag.evaluate.VisualSearchTagShowingUploadVM
import com.ss.android.ugc.aweme.search.entry.visualsearch.v2.logic.VisualSearchTextTagV2
import com.ss.android.ugc.aweme.search.lynx.core.communicate.LynxExposeHelper
import com.ss.android.ugc.aweme.tako.lynx.pref.TakoLynxExposeHelper
import com.ss.android.ugc.feed.platform.panel.viewpager.IViewPagerComponentAbility
import java.io.File
import java.io.PrintWriter
import java.io.StringWriter
import java.util.concurrent.ThreadPoolExecutor
import kotlin.jvm.internal.AwS560S0100000_33
import org.json.JSONException
import org.json.JSONObject

/**
 * The meaning of firstArg, secondArg and thirdArg depends entirely on taskIndex. They are mutable
 * and are only read when the job runs, so changing them before run() changes what the job works
 * on.
 */
class TaskRunnable(
    var firstArg: Any?,
    var secondArg: Any?,
    var thirdArg: Any?,
    val taskIndex: Int
) : Runnable {
    override fun run() {
        // An index outside 0 to 21 matches no branch, so run() returns without doing anything.
        when (taskIndex) {
            0 -> reportCustomTask(this)
            1 -> reportJsbErrorTask(this)
            2 -> handleJsbErrorTask(this)
            3 -> handleJsbInfoTask(this)
            4 -> handleJsbInfoV2Task(this)
            5 -> handleJsbPvTask(this)
            6 -> detailPhotoPreloadTask(this)
            7 -> photoPreloadTask(this)
            8 -> uploadVisualTagShowV2Task(this)
            9 -> detectLynxExposeTask(this)
            10 -> checkRequestHashTask(this)
            11 -> checkTaskHashTask(this)
            12 -> detectTakoExposeTask(this)
            13 -> handleFetchResultTask(this)
            14 -> performFetchTask(this)
            15 -> fetchVideoBitmapTask(this)
            16 -> startColorTask(this)
            17 -> emitChunkTask(this)
            18 -> riskVerifyTask(this)
            19 -> monitorTaskRejectedTask(this)
            20 -> initFallbackVTagViewTask(this)
            21 -> uploadAllTask(this)
        }
    }

    override fun toString(): String {
        // Puts the index in front of the default identity string. For example, index 7 gives "7_"
        // followed by the class name and hash, so a log of queued runnables shows which job each
        // one is.
        return taskIndex.toString() + "_" + super.toString()
    }

    /**
     * This is the completion step for one detail preload. firstArg is the strategy, secondArg is
     * the finished task, and thirdArg is the loaded file, which is null when nothing was loaded.
     */
    fun runDetailPhotoPreload() {
        val strategy = firstArg as PhotoPreloadStrategy
        val task = secondArg as DetailPreloadTask
        val pool = thirdArg as File?
        strategy.priorityTaskQueue.remove(task)
        strategy.committedTasks.remove(task)
        // a missing file is retried up to five times
        if (pool == null && task.retryCount < 5) {
            // Example: a task that fails with retryCount 4 goes to 5 and is queued once more; its
            // next failure sees 5 and the task is dropped.
            task.retryCount++
            task.owner.taskKeys.remove(task.key)
            strategy.pendingTasks.add(task)
            // firstTask is created only when none exists, so a burst of failures shares one
            // PhotoPreloadTask instead of each failure making its own.
            if (strategy.firstTask == null) {
                strategy.firstTask = PhotoPreloadTask(strategy, 64)
            }
        }
        // This runs on success, on retry and on a dropped task alike, so the strategy gets a
        // chance to start more work after every completion.
        strategy.triggerPreload()
    }

    /**
     * Same completion logic as runDetailPhotoPreload, for the buffer variant: the request leaves
     * activeTasks and requestingTasks, then a null result is retried while retryCount is below 5.
     */
    fun runPhotoPreload() {
        val buffer = firstArg as DetailPreloadBuffer
        val request = secondArg as FileLoadRequest
        val pool = thirdArg as File?
        buffer.activeTasks.remove(request)
        buffer.requestingTasks.remove(request)
        if (pool == null && request.retryCount < 5) {
            request.retryCount++
            request.owner.taskKeys.remove(request.key)
            buffer.retryQueue.add(request)
            if (buffer.flushTask == null) {
                // flushScheduled is reset whenever a new flushTask is stored, so the new task
                // starts out unscheduled.
                buffer.flushScheduled = false
                buffer.flushTask = PhotoPreloadTask(buffer, 68)
            }
        }
        // Runs for every outcome, as in runDetailPhotoPreload.
        buffer.triggerFlush()
    }

    /**
     * Builds one VisualSearchTagShowingInfo for the given tag and passes it to the tag's upload
     * view model. The call also gets the host activity and, for items that are not in photo mode,
     * the current player's video view.
     */
    fun initFallbackVTagView() {
        val tag = firstArg as VisualSearchTextTag
        val vTag = secondArg as VTagStruct
        val container = thirdArg as VisualSearchContainerData
        // startUpload takes a list, so the list is built with exactly one entry.
        val items = ArrayList<VisualSearchTagShowingInfo>()
        // tagName fills two slots. A null tagType, or a tagUid missing from keywordMap, becomes an
        // empty string, and the photo flag is false when aweme is null.
        items.add(VisualSearchTagShowingInfo(
            container.readOnlyData.aweme?.aid,
            container.readOnlyData.groupId,
            container.readOnlyData.currentPosition.toString(),
            tag.resolveTagId(vTag, container.readOnlyData.metaEntity),
            tag.tagSource(),
            vTag.tagName,
            vTag.tagName,
            vTag.tagUid,
            vTag.tagType ?: "",
            container.tagInfo.keywordMap[vTag.tagUid] ?: "",
            container.readOnlyData.aweme?.isPhotoMode() == true
        ))
        val value = tag.tagShowingVmLazy.value as VisualSearchTagShowingUploadVM
        // Photo-mode items pass a null view. Otherwise the ability lookup walks to the current
        // item's video view, and the safe cast gives null when any link is missing or the view is
        // not a SurfaceView.
        VisualSearchTagShowingUploadVM.startUpload(
            value,
            FragmentUtils.hostActivityOf(tag),
            if (container.readOnlyData.aweme?.isPhotoMode() == true) null else AbilityRegistry.find(AbilityRegistry.contextOf(tag), IViewPagerComponentAbility::class.java, null)?.currentItemHolder()?.playerView()?.getVideoView() as? SurfaceView,
            items,
            AwS560S0100000_33(container, 1845)
        )
    }

    /**
     * V2 variant of initFallbackVTagView, doing the same single-item upload. The differences: the
     * tag source depends on whether vTagVM2 reports a circle search, and the keyword comes from
     * the tag's own tagStore instead of the container.
     */
    fun uploadVisualTagShowV2() {
        val tagV2 = firstArg as VisualSearchTextTagV2
        val vTag = secondArg as VTagStruct
        val container = thirdArg as VisualSearchContainerDataV2
        val items = ArrayList<VisualSearchTagShowingInfo>()
        // Example: with isCircleSearch true the source slot reads "visual_tag_circle_search";
        // otherwise it reads "visual_tag_click".
        items.add(VisualSearchTagShowingInfo(
            container.readOnlyData.aweme?.aid,
            container.readOnlyData.groupId,
            container.readOnlyData.currentPosition.toString(),
            tagV2.resolveTagId(vTag, container.readOnlyData.metaEntity),
            if (tagV2.vTagVM2().isCircleSearch) "visual_tag_circle_search" else "visual_tag_click",
            vTag.tagName,
            vTag.tagName,
            vTag.tagUid,
            vTag.tagType ?: "",
            tagV2.tagStore.keywordMap[vTag.tagUid] ?: "",
            container.readOnlyData.aweme?.isPhotoMode() == true
        ))
        val value = tagV2.tagShowingVmLazy.value as VisualSearchTagShowingUploadVM
        // The video view comes from the tag's abilityHolder instead of an AbilityRegistry lookup;
        // photo mode again passes null.
        VisualSearchTagShowingUploadVM.startUpload(
            value,
            FragmentUtils.hostActivityOf(tagV2),
            if (container.readOnlyData.aweme?.isPhotoMode() == true) null else tagV2.abilityHolder?.getViewPagerAbility()?.currentItemHolder()?.playerView()?.getVideoView() as? SurfaceView,
            items,
            AwS560S0100000_33(container, 1741)
        )
    }

    /**
     * Checks a config set against an expected hash. The valid entries of firstArg are joined with
     * commas, hashed and normalized, then compared with secondArg.
     */
    fun checkRequestHash() {
        val hash = HashCalculator.normalize(HashCalculator.hash(ListUtils.joinToString(ListFilters.filterValid(this.firstArg as Set<*>?), ",", null, null, null, 62)))
        val expected = this.secondArg as Int?
        if (expected != null && hash == expected) {
            return
        }
        // On a mismatch, the cached configs are cleared and the stored original JSON becomes an
        // empty object, so neither store keeps values from the failed set.
        FetchConfigCache.resetConfigs()
        AbKevaStorage.setOriginalJson("{}")
        val tracker = this.thirdArg as AbRequestTracker?
        if (tracker != null) {
            tracker.commitChunk(1)
            tracker.setResultCode(ChunkStatus2.HASH_CHECK_FAILED)
            tracker.finish()
        }
    }

    /**
     * Same hash check and reset as checkRequestHash, run under a different trace section.
     */
    fun checkTaskHash() {
        val hash = HashCalculator.normalize(HashCalculator.hash(ListUtils.joinToString(ListFilters.filterValid(this.firstArg as Set<*>?), ",", null, null, null, 62)))
        val expected = this.secondArg as Int?
        if (expected != null && hash == expected) {
            return
        }
        FetchConfigCache.resetConfigs()
        AbKevaStorage.setOriginalJson("{}")
        val tracker = this.thirdArg as AbRequestTracker?
        if (tracker != null) {
            tracker.commitChunk(1)
            tracker.setResultCode(ChunkStatus2.HASH_CHECK_FAILED)
            tracker.finish()
        }
    }

    /**
     * Decides whether firstArg is exposed, and tells the ExposeView listener only when that
     * differs from the last reported state.
     */
    fun detectLynxExpose() {
        val view = firstArg as View
        var exposed = false
        // windowVisibility 0 is View.VISIBLE. A view that is detached, unfocused, hidden,
        // zero-sized or fully transparent counts as not exposed without any area measurement.
        if (view.isAttachedToWindow && view.hasWindowFocus() && view.windowVisibility == 0 && view.isShown
            && view.width > 0 && view.height > 0 && !(view.alpha <= 0.0f)) {
            val rect = Rect()
            // getGlobalVisibleRect returns false when no part of the view is on screen, which
            // leaves exposed false.
            if (view.getGlobalVisibleRect(rect)) {
                // exposed once at least 1% of the measured area is visible
                val area = view.measuredWidth * view.measuredHeight
                // Example: a measured size of 200 by 100 gives an area of 20000, so a visible rect
                // of 20 by 10 (200 pixels) counts as exposed and 19 by 10 does not.
                if (rect.height() * rect.width() >= area * 0.01f) {
                    exposed = true
                }
            }
        }
        val exposeView = secondArg as LynxExposeHelper.ExposeView
        // Nothing happens when the state is unchanged, so repeated runs on a still view do not
        // repeat the callback.
        if (exposed != exposeView.attached) {
            // When the trigger is FOCUS and lastEvent is ON_ANY, the change is not reported and
            // attached keeps its old value, so a later run sees the same difference again.
            if (thirdArg as ExposeTask? == ExposeTask.FOCUS && exposeView.lastEvent == Lifecycle.Event.ON_ANY) {
                exposeView.lastEvent = Lifecycle.Event.ON_ANY
                return
            }
            val listener = exposeView.listener
            // attached and lastEvent are updated after the listener call, and are updated even
            // when there is no listener.
            listener?.onChanged(exposed)
            exposeView.attached = exposed
            exposeView.lastEvent = Lifecycle.Event.ON_ANY
        }
    }

    /**
     * Same exposure test and change reporting as detectLynxExpose, for the TakoLynxExposeHelper
     * view and trigger types.
     */
    fun detectTakoExpose() {
        val view = firstArg as View
        var exposed = false
        if (view.isAttachedToWindow && view.hasWindowFocus() && view.windowVisibility == 0 && view.isShown
            && view.width > 0 && view.height > 0 && !(view.alpha <= 0.0f)) {
            val rect = Rect()
            if (view.getGlobalVisibleRect(rect)) {
                val area = view.measuredWidth * view.measuredHeight
                if (rect.height() * rect.width() >= area * 0.01f) {
                    exposed = true
                }
            }
        }
        val exposeView = secondArg as TakoLynxExposeHelper.ExposeView
        if (exposed != exposeView.attached) {
            // As in detectLynxExpose, a FOCUS trigger with lastEvent at ON_ANY skips reporting and
            // leaves attached unchanged.
            if (thirdArg as TakoExposeTrigger? == TakoExposeTrigger.FOCUS && exposeView.lastEvent == Lifecycle.Event.ON_ANY) {
                exposeView.lastEvent = Lifecycle.Event.ON_ANY
                return
            }
            val listener = exposeView.listener
            listener?.onChanged(exposed)
            exposeView.attached = exposed
            exposeView.lastEvent = Lifecycle.Event.ON_ANY
        }
    }

    /**
     * Same hash check and reset as checkRequestHash, run under the handleFetchResult trace
     * section.
     */
    fun handleFetchResult() {
        val hash = HashCalculator.normalize(HashCalculator.hash(ListUtils.joinToString(ListFilters.filterValid(this.firstArg as Set<*>?), ",", null, null, null, 62)))
        val expected = this.secondArg as Int?
        if (expected != null && hash == expected) {
            return
        }
        FetchConfigCache.resetConfigs()
        AbKevaStorage.setOriginalJson("{}")
        val tracker = this.thirdArg as AbRequestTracker?
        if (tracker != null) {
            tracker.commitChunk(1)
            tracker.setResultCode(ChunkStatus2.HASH_CHECK_FAILED)
            tracker.finish()
        }
    }

    /**
     * Performs the HTTP request described by the JSON in firstArg and reports to the
     * ResponseCallback8 in secondArg once the request part is reached, whether it succeeds or not.
     */
    fun fetch() {
        val json = JSONObject()
        val requestJson = firstArg as JSONObject
        // optString gives an empty string for a missing key, so a missing url, method or params
        // reads as empty rather than null.
        val url = requestJson.optString("url")
        val method = requestJson.optString("method")
        val paramsJson = requestJson.optString("params")
        val requestData = requestJson.optJSONObject("data")
        val needCommon = requestJson.optBoolean("needCommonParams")
        var params: JSONObject? = null
        var valid = true
        try {
            // Params that are not valid JSON mark the request invalid. That only turns off
            // common-parameter injection, and the URL is then sent without params.
            params = if (paramsJson != null && !paramsJson.isEmpty()) JSONObject(paramsJson) else null
        } catch (e: Exception) {
            valid = false
        }
        // Common parameters are merged into params, creating an empty object if none were given. A
        // failure during injection is ignored, and the request goes ahead with whatever params
        // then hold.
        if (valid && needCommon) {
            try {
                val p = params ?: JSONObject()
                params = p
                CommonParamsInjector.inject(
                    p,
                    EnvManager.instance.envConfig,
                    (thirdArg as CommonParamsInjector).commonParams
                )
            } catch (e: Exception) {
            }
        }
        try {
            // params are appended to url only when present; a request without params uses url as
            // given.
            val urlBuilder = if (params != null) UrlParamBuilder.buildUrl(url, params!!) else StringBuilder(url)
            val headers = HashMap<String, String>()
            headers["Content-Type"] = "application/x-www-form-urlencoded"
            val client = EnvManager.instance.envConfig.httpClient
            val text: String
            // Only an exact lowercase "get" issues a GET. Any other method, including an empty one
            // or "GET", sends a POST.
            if ("get" == method) {
                val resp = client.get(urlBuilder.toString(), headers)
                text = String(resp.body, Charsets.UTF_8)
            } else {
                // The POST body is form-encoded from the data object, or is empty bytes when data
                // is missing.
                val bodySb = if (requestData != null) UrlParamBuilder.buildBody(requestData) else null
                val resp = client.post(urlBuilder.toString(), headers, (bodySb?.toString() ?: "").toByteArray())
                text = String(resp.body, Charsets.UTF_8)
            }
            // The response body is decoded as UTF-8 and stored as a string under "response".
            json.put("response", text)
        } catch (e: Exception) {
            // a failed request is reported without a response
        } finally {
            // This is in finally, so the callback gets code 1 and the same JSON object after
            // success and after failure alike.
            ViewUtils.release(json)
            val cb = secondArg as ResponseCallback8
            cb.finish(1, json, null)
        }
    }

    /**
     * Delivers firstArg to the ChunkEmitter's observer between begin and end calls on the
     * INetworkChunk service, when that service exists. The time taken is added to the emitter's
     * running cost.
     */
    fun emitChunk() {
        val chunk = pluggableSpi(INetworkChunk::class.java)
        chunk?.begin()
        try {
            val start = System.currentTimeMillis()
            (thirdArg as ChunkEmitter).observer.onNext(firstArg)
            val emitter = thirdArg as ChunkEmitter
            // Cost accumulates across emissions. For example, 120 ms so far plus a 30 ms onNext
            // gives 150. The sum is truncated to Int.
            emitter.costTime = (emitter.costTime + (System.currentTimeMillis() - start)).toInt()
            val timing = secondArg as ChunkTiming
            // ChunkTiming copies the running total rather than this emission's share, and stamps
            // the time the emission finished.
            timing.costTime = (thirdArg as ChunkEmitter).costTime
            timing.lastEmitTime = System.currentTimeMillis()
        } catch (e: Throwable) {
            chunk?.end()
            throw e
        }
        chunk?.end()
    }

    /**
     * Builds a report about a task an executor rejected and always passes it to ExecutorObserver,
     * even if building it failed partway.
     */
    fun monitorTaskRejected() {
        val json = JSONObject()
        try {
            val runnable = firstArg as Runnable?
            if (runnable is NamedRunnable) {
                json.put("task_name", runnable.taskName)
            } else {
                // A runnable that is not a NamedRunnable is put as the object itself. org.json
                // removes the key for a null value, so a null runnable leaves task_name absent.
                json.put("task_name", runnable)
            }
            val executor = secondArg as ThreadPoolExecutor?
            if (executor is ThreadPoolWrapper) {
                json.put("pool_type", executor.poolType.name)
                json.put("pool_size", (secondArg as ThreadPoolExecutor).poolSize)
                val error = thirdArg as Exception?
                val stack = if (error != null) {
                    val writer = StringWriter()
                    val printWriter = PrintWriter(writer)
                    try {
                        error.printStackTrace(printWriter)
                        writer.toString()
                    } finally {
                        // The PrintWriter is closed in finally, whether or not printing succeeds.
                        printWriter.close()
                    }
                } else {
                    ""
                }
                json.put("task_stack", stack)
            }
        } catch (e: Exception) {
            // An exception while building is logged, and the partly filled JSON is still reported
            // below.
            ViewUtils.logException(e)
        }
        ExecutorObserver.instance.report(json)
    }

    /**
     * Sends a JSB error event for the WebView in firstArg, built from the JsbErrorPayload in
     * secondArg. If the event is not sent, the EventReporter50 records why it stopped.
     */
    fun handleJSBError() {
        val reporter = EventReporter50("jsbError")
        reporter.start()
        try {
            // The event ends as SWITCH_OFF before the null check if any of three switches is off:
            // the helper is disabled, the WebView is not handled, or web JSB monitoring is
            // disabled.
            if (!(thirdArg as WebViewMonitorHelper).isEnable || !GeckoClientHolder.canHandle(firstArg as WebView?) || !WebMonitorSettings.webJSB.isEnabled()) {
                reporter.onEventTerminated(MonitorStatus2.SWITCH_OFF)
                return
            }
            val webView = firstArg as WebView?
            if (webView == null) {
                reporter.onEventTerminated(MonitorStatus2.PARAM_EXCEPTION)
                return
            }
            GeckoClientHolder.send(
                firstArg as WebView?,
                reporter,
                WebJsbPerfBuilder.buildError(secondArg as JsbErrorPayload?)
            )
        } catch (e: Throwable) {
            // Throwables from inside this try are marked CATCH_EXCEPTION and reported here, so the
            // companion's ExceptionFilter never sees them.
            reporter.onEventTerminated(MonitorStatus2.CATCH_EXCEPTION)
            ExceptionReporter4.report(e)
        }
    }

    /**
     * Same flow as handleJSBError for JSB performance data, with the payload built by
     * WebJsbPerfBuilder.build.
     */
    fun handleJSBInfo() {
        val reporter = EventReporter50("jsbPerf")
        reporter.start()
        try {
            if (!(thirdArg as WebViewMonitorHelper).isEnable || !GeckoClientHolder.canHandle(firstArg as WebView?) || !WebMonitorSettings.webJSB.isEnabled()) {
                reporter.onEventTerminated(MonitorStatus2.SWITCH_OFF)
                return
            }
            val webView = firstArg as WebView?
            if (webView == null) {
                reporter.onEventTerminated(MonitorStatus2.PARAM_EXCEPTION)
                return
            }
            val payload = WebJsbPerfBuilder.build(secondArg as JsbPerfPayload?)
            GeckoClientHolder.send(
                firstArg as WebView?,
                reporter,
                payload
            )
        } catch (e: Throwable) {
            reporter.onEventTerminated(MonitorStatus2.CATCH_EXCEPTION)
            ExceptionReporter4.report(e)
        }
    }

    /**
     * Same switch and null checks as handleJSBError. The difference is that the map in secondArg
     * is sent as is, wrapped in a JSONObject, and start() runs inside the try.
     */
    fun handleJSBInfoV2() {
        val reporter = EventReporter50("jsbPerfV2")
        try {
            reporter.start()
            if (!(thirdArg as WebViewMonitorHelper).isEnable || !GeckoClientHolder.canHandle(firstArg as WebView?) || !WebMonitorSettings.webJSB.isEnabled()) {
                reporter.onEventTerminated(MonitorStatus2.SWITCH_OFF)
                return
            }
            val webView = firstArg as WebView?
            if (webView == null) {
                reporter.onEventTerminated(MonitorStatus2.PARAM_EXCEPTION)
                return
            }
            GeckoClientHolder.send(
                firstArg as WebView?,
                reporter,
                JSONObject(secondArg as Map<String, Any?>)
            )
            // After sending, the same map is also posted to the main thread executor for the page
            // session's event center, but only when both a session and an event center exist.
            val pageSession = GeckoClientHolder.getSession(firstArg as WebView?).pageSession as PageSession2?
            pageSession?.getEventCenter()?.let { eventCenter ->
                MainThreadExecutor.postToExecutor(ReportRunnable(secondArg as Map<String, Any?>, eventCenter, 37))
            }
        } catch (e: Throwable) {
            reporter.onEventTerminated(MonitorStatus2.CATCH_EXCEPTION)
            ExceptionReporter4.report(e)
        }
    }

    /**
     * Same checks as handleJSBInfoV2 for page-view data, sending the map without the event center
     * step.
     */
    fun handleJSBPvV2() {
        val reporter = EventReporter50("jsbPv")
        try {
            reporter.start()
            if (!(thirdArg as WebViewMonitorHelper).isEnable || !GeckoClientHolder.canHandle(firstArg as WebView?) || !WebMonitorSettings.webJSB.isEnabled()) {
                reporter.onEventTerminated(MonitorStatus2.SWITCH_OFF)
                return
            }
            val webView = firstArg as WebView?
            if (webView == null) {
                reporter.onEventTerminated(MonitorStatus2.PARAM_EXCEPTION)
                return
            }
            GeckoClientHolder.send(
                firstArg as WebView?,
                reporter,
                JSONObject(secondArg as Map<String, Any?>)
            )
        } catch (e: Throwable) {
            reporter.onEventTerminated(MonitorStatus2.CATCH_EXCEPTION)
            ExceptionReporter4.report(e)
        }
    }

    companion object {
        @JvmStatic
        fun reportCustomTask(task: TaskRunnable) {
            // A null LynxView skips posting; otherwise the custom event data is turned into native
            // info and posted to the monitor.
            TraceLogger.beginSection("LynxViewMonitor@efbe.reportCustom\$1")
            try {
                val view = task.firstArg as LynxView?
                if (view != null) {
                    (task.secondArg as LynxViewMonitor).postEvent(view, NativeInfoFactory.create(task.thirdArg as CustomEventData?))
                }
            } catch (e: Throwable) {
                // Throwables the filter accepts are swallowed so the job ends quietly; any other
                // throwable is rethrown to the thread running the job.
                if (!ExceptionFilter.shouldCatch(e)) {
                    throw e
                }
            }
            TraceLogger.endSection("LynxViewMonitor@efbe.reportCustom\$1")
        }

        @JvmStatic
        fun reportJsbErrorTask(task: TaskRunnable) {
            TraceLogger.beginSection("LynxViewMonitor@efbe.reportJsbError\$1\$1")
            try {
                // The view's current data is requested with a callback that holds the reporter,
                // the monitor and the view; this method does nothing more after the request.
                val view = task.firstArg as LynxView
                view.getCurrentData(LynxCurrentDataCallback(task.secondArg as EventReporter50, task.thirdArg as LynxViewMonitor, view))
            } catch (e: Throwable) {
                if (!ExceptionFilter.shouldCatch(e)) {
                    throw e
                }
            }
            TraceLogger.endSection("LynxViewMonitor@efbe.reportJsbError\$1\$1")
        }

        @JvmStatic
        fun handleJsbErrorTask(task: TaskRunnable) {
            TraceLogger.beginSection("WebViewMonitorHelper@53f1.handleJSBError\$1")
            try {
                task.handleJSBError()
            } catch (e: Throwable) {
                if (!ExceptionFilter.shouldCatch(e)) {
                    throw e
                }
            }
            TraceLogger.endSection("WebViewMonitorHelper@53f1.handleJSBError\$1")
        }

        @JvmStatic
        fun handleJsbInfoTask(task: TaskRunnable) {
            TraceLogger.beginSection("WebViewMonitorHelper@53f1.handleJSBInfo\$1")
            try {
                task.handleJSBInfo()
            } catch (e: Throwable) {
                if (!ExceptionFilter.shouldCatch(e)) {
                    throw e
                }
            }
            TraceLogger.endSection("WebViewMonitorHelper@53f1.handleJSBInfo\$1")
        }

        @JvmStatic
        fun handleJsbInfoV2Task(task: TaskRunnable) {
            TraceLogger.beginSection("WebViewMonitorHelper@53f1.handleJSBInfoV2\$1")
            try {
                task.handleJSBInfoV2()
            } catch (e: Throwable) {
                if (!ExceptionFilter.shouldCatch(e)) {
                    throw e
                }
            }
            TraceLogger.endSection("WebViewMonitorHelper@53f1.handleJSBInfoV2\$1")
        }

        @JvmStatic
        fun handleJsbPvTask(task: TaskRunnable) {
            TraceLogger.beginSection("WebViewMonitorHelper@53f1.handleJSBPvV2\$1")
            try {
                task.handleJSBPvV2()
            } catch (e: Throwable) {
                if (!ExceptionFilter.shouldCatch(e)) {
                    throw e
                }
            }
            TraceLogger.endSection("WebViewMonitorHelper@53f1.handleJSBPvV2\$1")
        }

        @JvmStatic
        fun detailPhotoPreloadTask(task: TaskRunnable) {
            TraceLogger.beginSection("DetailBufferPhotoStrategy\$PhotoPreloadTask@8da3.run\$1\$1")
            try {
                task.runDetailPhotoPreload()
            } catch (e: Throwable) {
                if (!ExceptionFilter.shouldCatch(e)) {
                    throw e
                }
            }
            TraceLogger.endSection("DetailBufferPhotoStrategy\$PhotoPreloadTask@8da3.run\$1\$1")
        }

        @JvmStatic
        fun photoPreloadTask(task: TaskRunnable) {
            TraceLogger.beginSection("PhotoStrategy\$PhotoPreloadTask@64b6.run\$1\$1")
            try {
                task.runPhotoPreload()
            } catch (e: Throwable) {
                if (!ExceptionFilter.shouldCatch(e)) {
                    throw e
                }
            }
            TraceLogger.endSection("PhotoStrategy\$PhotoPreloadTask@64b6.run\$1\$1")
        }

        @JvmStatic
        fun uploadVisualTagShowV2Task(task: TaskRunnable) {
            TraceLogger.beginSection("VisualSearchTextTagV2@8dfc.initFallbackVTagView\$10\$1\$1")
            try {
                task.uploadVisualTagShowV2()
            } catch (e: Throwable) {
                if (!ExceptionFilter.shouldCatch(e)) {
                    throw e
                }
            }
            TraceLogger.endSection("VisualSearchTextTagV2@8dfc.initFallbackVTagView\$10\$1\$1")
        }

        @JvmStatic
        fun detectLynxExposeTask(task: TaskRunnable) {
            TraceLogger.beginSection("LynxExposeHelper\$ExposeView@b1f9.detect\$1\$1")
            try {
                task.detectLynxExpose()
            } catch (e: Throwable) {
                if (!ExceptionFilter.shouldCatch(e)) {
                    throw e
                }
            }
            TraceLogger.endSection("LynxExposeHelper\$ExposeView@b1f9.detect\$1\$1")
        }

        @JvmStatic
        fun checkRequestHashTask(task: TaskRunnable) {
            // The same hash check runs under three trace names, for indices 10, 11 and 13.
            TraceLogger.beginSection("FetchABTestCommonRequest@87b9.request\$result\$5\$runnable\$1\$1\$9")
            try {
                task.checkRequestHash()
            } catch (e: Throwable) {
                if (!ExceptionFilter.shouldCatch(e)) {
                    throw e
                }
            }
            TraceLogger.endSection("FetchABTestCommonRequest@87b9.request\$result\$5\$runnable\$1\$1\$9")
        }

        @JvmStatic
        fun checkTaskHashTask(task: TaskRunnable) {
            TraceLogger.beginSection("FetchABTestCommonTask@c5b4.run\$result\$5\$runnable\$1\$1\$9")
            try {
                task.checkTaskHash()
            } catch (e: Throwable) {
                if (!ExceptionFilter.shouldCatch(e)) {
                    throw e
                }
            }
            TraceLogger.endSection("FetchABTestCommonTask@c5b4.run\$result\$5\$runnable\$1\$1\$9")
        }

        @JvmStatic
        fun detectTakoExposeTask(task: TaskRunnable) {
            TraceLogger.beginSection("TakoLynxExposeHelper\$ExposeView@b31d.detect\$1\$1")
            try {
                task.detectTakoExpose()
            } catch (e: Throwable) {
                if (!ExceptionFilter.shouldCatch(e)) {
                    throw e
                }
            }
            TraceLogger.endSection("TakoLynxExposeHelper\$ExposeView@b31d.detect\$1\$1")
        }

        @JvmStatic
        fun handleFetchResultTask(task: TaskRunnable) {
            TraceLogger.beginSection("ABSettingsImpl@5aa8.handleFetchResult\$7")
            try {
                task.handleFetchResult()
            } catch (e: Throwable) {
                if (!ExceptionFilter.shouldCatch(e)) {
                    throw e
                }
            }
            TraceLogger.endSection("ABSettingsImpl@5aa8.handleFetchResult\$7")
        }

        @JvmStatic
        fun performFetchTask(task: TaskRunnable) {
            // fetch reports through its callback in finally, so this filter only sees errors
            // raised before fetch's try block or by the callback itself.
            TraceLogger.beginSection("TwiceVerifyHandler@6f7c.fetch\$1")
            try {
                task.fetch()
            } catch (e: Throwable) {
                if (!ExceptionFilter.shouldCatch(e)) {
                    throw e
                }
            }
            TraceLogger.endSection("TwiceVerifyHandler@6f7c.fetch\$1")
        }

        @JvmStatic
        fun fetchVideoBitmapTask(task: TaskRunnable) {
            TraceLogger.beginSection("SmartColorProcessor@381f.fetchVideoBitmap\$threadTask\$1")
            try {
                // A task already marked canceled skips the work. The flag is checked once, before
                // the lambda runs.
                if (!(task.firstArg as SmartColorTask).canceled.get()) {
                    val lambda = task.secondArg as () -> Any?
                    val callback = task.thirdArg as BitmapCallback20
                    try {
                        // A throw from the lambda calls onFail on the callback instead of reaching
                        // ExceptionFilter; on success nothing more is done here.
                        lambda.invoke()
                    } catch (e: Throwable) {
                        callback.onFail()
                    }
                }
            } catch (e: Throwable) {
                if (!ExceptionFilter.shouldCatch(e)) {
                    throw e
                }
            }
            TraceLogger.endSection("SmartColorProcessor@381f.fetchVideoBitmap\$threadTask\$1")
        }

        @JvmStatic
        fun startColorTask(task: TaskRunnable) {
            TraceLogger.beginSection("SmartColorProcessor@381f.start\$threadTask\$1")
            try {
                if (!(task.firstArg as SmartColorTask).canceled.get()) {
                    val lambda = task.secondArg as () -> Any?
                    val color = task.firstArg as SmartColorTask
                    val callback = task.thirdArg as IntCallback5
                    try {
                        lambda.invoke()
                    } catch (e: Throwable) {
                        // A failing lambda makes the task deliver its fallback to the IntCallback5
                        // rather than reaching ExceptionFilter.
                        color.deliverFallback(callback)
                    }
                }
            } catch (e: Throwable) {
                if (!ExceptionFilter.shouldCatch(e)) {
                    throw e
                }
            }
            TraceLogger.endSection("SmartColorProcessor@381f.start\$threadTask\$1")
        }

        @JvmStatic
        fun emitChunkTask(task: TaskRunnable) {
            // emitChunk rethrows after closing the network chunk, so errors from onNext do reach
            // this filter.
            TraceLogger.beginSection("ChunkGsonResponseBodyConverterExt@7ed3.async\$1\$call\$1\$onNext\$1")
            try {
                task.emitChunk()
            } catch (e: Throwable) {
                if (!ExceptionFilter.shouldCatch(e)) {
                    throw e
                }
            }
            TraceLogger.endSection("ChunkGsonResponseBodyConverterExt@7ed3.async\$1\$call\$1\$onNext\$1")
        }

        @JvmStatic
        fun riskVerifyTask(task: TaskRunnable) {
            // Unlike the other entries, this one has no ExceptionFilter. The dialog is created,
            // stored on the service, given its dismiss listener and shown, then registered with
            // the dialog monitors.
            val riskService = task.firstArg as RiskControlService
            val params = task.secondArg as RiskVerifyParams
            val listener = task.thirdArg as RiskVerifyListener
            TraceLogger.beginSection("RiskControlService\$execute\$1@bc68.onResponse\$1L")
            // The show time is stamped before the dialog is built.
            VerifyEventLogger.lastShowTime = System.currentTimeMillis()
            val dialog = CaptchaDialog(params, listener)
            riskService.mDialogShowing = dialog
            dialog.dismissListener = DismissListener23(riskService, 4)
            dialog.show()
            DialogUtils4.onShow(dialog)
            PopupMonitorServiceImpl.monitorDialog(dialog)
            DialogTracker.track(dialog)
            val json = JSONObject()
            try {
                json.put("key", "pop")
            } catch (e: JSONException) {
                JsLogger2.printException(e)
                TraceLogger.endSection("RiskControlService\$execute\$1@bc68.onResponse\$1L")
                return
            }
            // The "pop" event is logged under "turing_verify_sdk" after the dialog is already
            // showing.
            VerifyEventLogger.onEvent("turing_verify_sdk", json)
            TraceLogger.endSection("RiskControlService\$execute\$1@bc68.onResponse\$1L")
        }

        @JvmStatic
        fun monitorTaskRejectedTask(task: TaskRunnable) {
            // monitorTaskRejected catches Exception itself, so only Errors, or failures in its
            // final report call, get here.
            TraceLogger.beginSection("TaskMonitor@2f83.monitorTaskRejected\$1")
            try {
                task.monitorTaskRejected()
            } catch (e: Throwable) {
                if (!ExceptionFilter.shouldCatch(e)) {
                    throw e
                }
            }
            TraceLogger.endSection("TaskMonitor@2f83.monitorTaskRejected\$1")
        }

        @JvmStatic
        fun initFallbackVTagViewTask(task: TaskRunnable) {
            // Index 20 uses VisualSearchTextTag while index 8 uses VisualSearchTextTagV2, though
            // both trace names mention initFallbackVTagView.
            TraceLogger.beginSection("VisualSearchTextTag@7538.initFallbackVTagView\$10\$1\$1")
            try {
                task.initFallbackVTagView()
            } catch (e: Throwable) {
                if (!ExceptionFilter.shouldCatch(e)) {
                    throw e
                }
            }
            TraceLogger.endSection("VisualSearchTextTag@7538.initFallbackVTagView\$10\$1\$1")
        }

        @JvmStatic
        fun uploadAllTask(task: TaskRunnable) {
            TraceLogger.beginSection("AnrManager@4d13.uploadAll\$1")
            try {
                // Every item must be an AnrSummaryItem. All items are uploaded with the same
                // AnrUploadParams and a null second argument. A failing cast or upload stops the
                // loop, so later items are not uploaded in this run.
                for (item in task.firstArg as List<*>) {
                    val summary: CrashSummary = item as AnrSummaryItem
                    summary.upload(task.secondArg as AnrUploadParams, null)
                }
            } catch (e: Throwable) {
                if (!ExceptionFilter.shouldCatch(e)) {
                    throw e
                }
            }
            TraceLogger.endSection("AnrManager@4d13.uploadAll\$1")
        }
    }
}
