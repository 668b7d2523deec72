/*
 * A Lynx kit lifecycle listener whose `type` decides what `owner` is cast to on each callback: 0 a
 * FePanelOpener, 1 a LynxErrorHost, 2 a ReviewLynxAssem, and 3 a RankListLynxContainer. For the
 * panel, it logs success on render and failure on load error, and the panelOpened flag links the
 * two. For the review assem, it records the loading URL and start time, and pushes the URL and
 * error details into the view-model state. For the rank list, it reports monitor events at
 * resource-load start, render and load failure, then shows a broken page. Callback and type pairs
 * without a branch fall through to the superclass.
 */
package app.ui

import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import com.ss.android.ugc.aweme.ecommerce.base.review.lynx.ReviewLynxAssem
import org.json.JSONObject

/**
 * `owner` is typed Any, so passing an owner that does not match `type` only fails at the `as`
 * cast, with a ClassCastException.
 */
class LynxEventClient3(var owner: Any, val type: Int) : KitLinkedNode() {

    override fun onRender(mk: KitView) {

        when (type) {
            0 -> {
                // Success is logged only while panelOpened is still false. A load error sets it to
                // true, so a render that arrives after a failure logs nothing.
                if (!(owner as FePanelOpener).panelOpened) {
                    PanelLog.log("open Fe panel callback Success ", null, (owner as FePanelOpener).panelId, null)
                    PanelEventLogger.logOpenResult(
                        (owner as FePanelOpener).panelId,
                        2,
                        (owner as FePanelOpener).enterFrom.value,
                        (owner as FePanelOpener).panelParams.url,
                        true
                    )
                }
            }
            // Type 1 ignores render; it only reacts to load errors.
            1 -> {
            }

            3 -> {
                (owner as RankListLynxContainer).apply {
                    if (monitorEnabled) {
                        loadTracker?.let {
                            // Nothing is reported until onPageStart has recorded a resource-load
                            // start. Both durations run up to now. Example: startTime 1000,
                            // resourceLoadStartTime 1300 and now 1800 give event_duration 500 and
                            // event_duration_all 800.
                            if (!(it.resourceLoadStartTime == 0L)) {
                                val logParamsJson = JSONObject()
                                val performanceJson = JSONObject()
                                val params = JSONObject()
                                val extraJson = JSONObject()
                                val durationAll = System.currentTimeMillis() - it.startTime
                                val duration = System.currentTimeMillis() - it.resourceLoadStartTime
                                JsonUtils.putString("event_name", "resource_load_finish", logParamsJson)
                                JsonUtils.putLong("event_duration", duration, performanceJson)
                                JsonUtils.putLong("event_duration_all", durationAll, performanceJson)
                                JsonUtils.putLong("event_duration", duration, params)
                                JsonUtils.putLong("event_duration_all", durationAll, params)
                                JsonUtils.putInt(0, "is_precreate", params)
                                it.appendCommonParams(params)
                                if (!TextUtils.isEmpty(lynxUrl)) {
                                    JsonUtils.putString("lynx_url", lynxUrl, params)
                                }
                                JsonUtils.putObject("extra", extraJson, params)
                                LiveMonitor.report(
                                    ("ttlive_ranklist_lynx_show"),
                                    logParamsJson,
                                    performanceJson,
                                    extraJson
                                )
                            }
                        }
                    }
                }
            }
            else -> super.onRender(mk)
        }

    }

    override fun onPageStart(mk: KitView, url: String?) {

        when (type) {

            2 -> {
                // SystemClock.elapsedRealtime is a monotonic clock, so the stored start time is
                // unaffected by changes to the wall clock.
                val assem = owner as ReviewLynxAssem
                assem.loadingUrl = url
                assem.loadStartTime = SystemClock.elapsedRealtime()
                // The state update that sets loadingUrl runs as the action of a DeferredTask
                // rather than being applied directly in this callback.
                DeferredTask().also { refresh ->
                    refresh.setAction(object : Function0<Unit> {
                        override fun invoke() {
                            assem.getViewModel().setState(object : Function1<ReviewLynxState, ReviewLynxState> {
                                override fun invoke(p1: ReviewLynxState): ReviewLynxState {
                                    return p1.copy(loadingUrl = url)
                                }

                            })
                        }
                    })
                    refresh.submit(false)
                }
            }
            // Type 1 ignores page start.
            1 -> {
            }
            3 -> {
                (owner as RankListLynxContainer).apply {
                    if (monitorEnabled) {
                        loadTracker?.let {
                            // Only the first page start for a tracker stamps
                            // resourceLoadStartTime. Later starts see a positive value and report
                            // nothing. Here event_duration is measured from createTime and
                            // event_duration_all from startTime. Example: startTime 1000,
                            // createTime 1100 and a start at 1300 give 200 and 300.
                            if (!(it.resourceLoadStartTime > 0)) {
                                it.resourceLoadStartTime = System.currentTimeMillis()
                                val logParamsJson = JSONObject()
                                val performanceJson = JSONObject()
                                val params = JSONObject()
                                val extraJson = JSONObject()
                                val durationAll = it.resourceLoadStartTime - it.startTime
                                val duration = it.resourceLoadStartTime - it.createTime
                                JsonUtils.putString("event_name", "start_load_resource", logParamsJson)
                                JsonUtils.putLong("event_duration", duration, performanceJson)
                                JsonUtils.putLong("event_duration_all", durationAll, performanceJson)
                                JsonUtils.putLong("event_duration_all", durationAll, params)
                                JsonUtils.putLong("event_duration", duration, params)
                                it.appendCommonParams(params)
                                JsonUtils.putInt(0, "is_precreate", params)
                                if (!TextUtils.isEmpty(lynxUrl)) {
                                    JsonUtils.putString("lynx_url", lynxUrl, params)
                                }
                                JsonUtils.putObject("extra", extraJson, params)
                                LiveMonitor.report(
                                    ("ttlive_ranklist_lynx_show"),
                                    logParamsJson,
                                    performanceJson,
                                    extraJson
                                )
                            }
                        }
                    }
                }
            }
            else -> super.onPageStart(mk, url)
        }

    }

    override fun onLoadErrorInfo(mk: KitView?, url: String?, info: LoadError) {

        when (type) {

            0 -> {
                (owner as FePanelOpener).panelOpened = true
                PanelLog.log("open Fe panel callback Fail ", null, (owner as FePanelOpener).panelId, null)
                PanelEventLogger.logOpenResult(
                    (owner as FePanelOpener).panelId,
                    2,
                    (owner as FePanelOpener).enterFrom.value,
                    (owner as FePanelOpener).panelParams.url,
                    false,
                    info.code,
                    info.message
                )
            }
            1 -> {
                val host = owner as LynxErrorHost
                // A missing error code becomes -1 and a missing message becomes "" before the
                // error is posted to the host.
                host.post(LoadErrorTask(host, info.code ?: -1, info.message ?: ""))
            }

            2 -> {
                val assem = owner as ReviewLynxAssem
                // errorUrl and errorInfo go through a DeferredTask, while loadFailed is set
                // directly on the view model in the statement after it.
                DeferredTask().also { refresh ->
                    refresh.setAction(object : Function0<Unit> {
                        override fun invoke() {
                            assem.getViewModel().setState(object : Function1<ReviewLynxState, ReviewLynxState> {
                                override fun invoke(p1: ReviewLynxState): ReviewLynxState {
                                    return p1.copy(errorUrl = url ?: "", errorInfo = info)
                                }

                            })
                        }
                    })
                    refresh.submit(false)
                }
                (owner as ReviewLynxAssem).getViewModel().setState(object : Function1<ReviewLynxState, ReviewLynxState> {
                    override fun invoke(p1: ReviewLynxState): ReviewLynxState {
                        return p1.copy(loadFailed = true)
                    }
                })
            }

            3 -> {
                val container = owner as RankListLynxContainer
                val tracker = container.loadTracker
                // A failure event is reported only when a tracker exists and the container has a
                // non-empty lynxUrl. The broken page below is shown in every case.
                if (tracker != null) {
                    val lynxUrl = container.lynxUrl
                    val errorInfo = info.message
                    if (lynxUrl != null && lynxUrl.isNotEmpty()) {
                        val logParamsJson = JSONObject()
                        val performanceJson = JSONObject()
                        val params = JSONObject()
                        val extraJson = JSONObject()
                        val durationAll = System.currentTimeMillis() - tracker.startTime
                        val duration = System.currentTimeMillis() - tracker.resourceLoadStartTime
                        JsonUtils.putString("event_name", "lynx_load_fail", logParamsJson)
                        JsonUtils.putString("lynx_url", lynxUrl, params)
                        JsonUtils.putLong("event_duration_all", durationAll, performanceJson)
                        JsonUtils.putLong("event_duration", duration, performanceJson)
                        JsonUtils.putLong("event_duration_all", durationAll, params)
                        JsonUtils.putLong("event_duration", duration, params)
                        // A null error message is sent as an empty error_reason.
                        JsonUtils.putString("error_reason", if (errorInfo == null) "" else errorInfo, params)
                        tracker.appendCommonParams(params)
                        JsonUtils.putObject("extra", extraJson, params)
                        LiveMonitor.report(
                            ("ttlive_ranklist_lynx_show"),
                            logParamsJson,
                            null,
                            extraJson
                        )
                    }
                }
                // Looper.myLooper() is null on a thread without a looper, and that also counts as
                // off the main thread here. In that case the call is posted to the container's
                // main handler and this method returns at once. On the main thread, the broken
                // page is shown immediately.
                val showBrokenPage = { container.onBrokenPage() }
                // The broken page must be shown on the main thread
                if (Looper.getMainLooper() != Looper.myLooper()) {
                    PlatformProxy.post(container.mainHandler, Runnable { showBrokenPage() })
                    return
                }
                showBrokenPage()
            }
            else -> super.onLoadErrorInfo(mk, url, info)
        }
    }
}
