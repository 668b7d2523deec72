/*
 * Frame layout that hosts one Spark/Lynx view for a rank list and loads it from a URL plus JSON
 * data. load creates and starts the view the first time it is called. After that, load pushes new
 * data into the existing view when the URL is unchanged, or reloads the kit view when the URL
 * differs. release recycles the view and clears the client, state, context and perf stats. Each
 * load and view creation sends a monitor event built from perfStats. The lifecycle and container
 * callbacks do nothing here.
 */
package app.ui

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.GenericLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.live.browser.IHybridContainerService
import com.bytedance.android.livesdk.livesetting.other.LiveMonitorSampleSetting
import com.bytedance.android.livesdkapi.host.IHostResource
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker
import com.zenlafen.tasm.TemplateData
import kotlin.jvm.internal.AwS91S1200000_16
import org.json.JSONObject

class RankListLynxView : FrameLayout, LynxContainerHost, GenericLifecycleObserver {

    /**
     * Handler bound to the main looper, so any work posted through it runs on the UI thread.
     */
    val mainHandler: Handler = BPEAHandler(Looper.getMainLooper())
    /**
     * Starts as an empty string rather than null. TextUtils.equals treats null and "" as
     * different, so the first load with a null URL is not skipped as a duplicate.
     */
    var currentUrl: String? = ""
    var currentData: String? = ""
    var loaded = false
    var viewClient: DelegatingLynxViewClient? = null
    /**
     * Holds the state handed to the created view. release marks it released so the view's
     * callbacks can see that this host is gone.
     */
    var pendingState: ContainerState? = null
    var sparkContext: SparkContext? = null
    var sparkView: SparkView? = null
    var detached = false
    /**
     * Timing and flag data for monitor events. load creates it lazily and release nulls it, so
     * each load cycle after a release starts with zero times.
     */
    var perfStats: PerfStats3? = null

    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}

    /**
     * The order matters: the hosted view is detached and recycled before the references are
     * dropped. Resetting currentUrl to "" makes the next load with a non-empty URL count as new,
     * even when that URL was loaded before.
     */
    fun release() {
        sparkView?.let { view ->
            RemoveViewCausedNPEChecker.recordViewRemovedPoint(view, null)
            view.removeAllViews()
            SparkView.recycleToPool(view)
            sparkView = null
        }
        pendingState?.let { state ->
            state.released = true
            pendingState = null
        }
        perfStats?.let { stats ->
            stats.openTime = 0L
            stats.readyTime = 0L
            stats.createdTime = 0L
        }
        perfStats = null
        viewClient = null
        sparkContext = null

        val oldVisibility = visibility
        visibility = GONE
        // The animator gets both the old and new visibility, so it can tell whether anything
        // actually changed.
        VisibilityAnimator.animate(oldVisibility, GONE, this)
        currentUrl = ""
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        detached = false
        release()
    }

    /**
     * Returns early when both URL and data equal the last call. For example, a second load(h, "a",
     * "{}") after load(h, "a", "{}") does nothing, while load(h, "a", "{\"x\":1}") goes on to the
     * data-update path.
     */
    fun load(height: Int, url: String?, data: String?) {
        if (detached) return

        val isSameUrl = TextUtils.equals(url, currentUrl)
        val isSameData = TextUtils.equals(currentData, data)
        if (isSameUrl && isSameData) return

        val oldVisibility = visibility
        val newVisibility = VISIBLE
        visibility = newVisibility
        VisibilityAnimator.animate(oldVisibility, newVisibility, this)

        // The previous URL is kept before it is overwritten, so the update branch can later tell a
        // data-only change from a URL change.
        val prevUrl = currentUrl
        currentUrl = url
        currentData = data

        if (perfStats == null) {
            perfStats = PerfStats3()
        }

        // The show event is sent only for a non-empty URL. The lynx_url and perf fields go into
        // metrics, and the extra params object travels with it.
        perfStats?.let { stats ->
            val urlNullOrEmpty = currentUrl.isNullOrEmpty()
            if (!urlNullOrEmpty) {
                val eventState = JSONObject()
                val metrics = JSONObject()
                val params = JSONObject()

                JsonUtils.putString("event_name", "use_lynx", eventState)
                JsonUtils.putString("lynx_url", currentUrl, metrics)
                stats.attach(metrics)

                JsonUtils.putObject("extra", params, metrics)

                ErrorReporter18.report("ttlive_ranklist_lynx_show", eventState, null, params)
            }
        }

        // First-creation path: everything inside this block ends with a return, so the update
        // branches below only run once a view already exists.
        if (sparkView == null) {
            perfStats?.let { stats ->
                val isOpenTimeZero = 0L == stats.openTime
                if (isOpenTimeZero) {
                    stats.openTime = System.currentTimeMillis()

                    val hostService = ServiceLocator12.get(IHostResource::class.java)
                    // The result of h11 for the channel is stored as lynxGeckoExists, and it falls
                    // back to false when no IHostResource service is found.
                    val geckoExists = hostService?.h11("revenue_client_hall_of_fame_rank_lynx") ?: false
                    stats.lynxGeckoExists = geckoExists

                    if (LiveMonitorSampleSetting.isReportSlardar("ttlive_rank_lynx_gecko_exist_event")) {
                        // Reported status is 2 when the flag is true and 3 otherwise.
                        val status = if (stats.lynxGeckoExists) 2 else 3
                        val logParams = JSONObject()

                        JsonUtils.putString("channel", "revenue_client_hall_of_fame_rank_lynx", logParams)
                        stats.attach(logParams)

                        ErrorReporter18.reportStatus("ttlive_rank_lynx_gecko_exist_event", status, logParams)
                    }
                }
            }

            currentData = data
            if (sparkView == null) {
                val startTime = System.currentTimeMillis()

                // Any previous children are cleared before the new view is added, so the frame
                // never holds more than the one created view.
                RemoveViewCausedNPEChecker.recordViewRemovedPoint(this, null)
                removeAllViews()

                val containerState = ContainerState()
                pendingState = containerState

                val client = DelegatingLynxViewClient()
                viewClient = client

                val containerConfig = ViewConstants3.containerType

                val hybridService = ServiceLocator12.get(IHybridContainerService::class.java)
                // The container state, client and data are passed into creation, so the view can
                // report back through pendingState and viewClient.
                val createdView = hybridService.AM1(
                    context,
                    url,
                    null,
                    false,
                    AwS91S1200000_16(containerState, client, data, 7)
                )
                sparkView = createdView

                // The created view fills the width and uses the caller's height, centered
                // vertically. If creation returns null, nothing is added.
                createdView?.let { view ->
                    val layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        height
                    )
                    layoutParams.gravity = Gravity.CENTER_VERTICAL
                    addView(view, layoutParams)
                }

                perfStats?.let { stats ->
                    val eventState = JSONObject()
                    val metrics = JSONObject()
                    val params = JSONObject()
                    val extra = JSONObject()

                    // createdTime is set to the end time, and the duration runs from startTime.
                    // For example, a start of 1000 and an end of 1250 reports 250 as both
                    // event_duration and event_duration_all.
                    val endTime = System.currentTimeMillis().also { stats.createdTime = it }
                    val duration = endTime - startTime

                    JsonUtils.putString("event_name", "create_spark_view", eventState)
                    JsonUtils.putLong("event_duration_all", duration, metrics)
                    JsonUtils.putLong("event_duration", duration, metrics)

                    JsonUtils.putLong("event_duration_all", duration, params)
                    JsonUtils.putLong("event_duration", duration, params)
                    JsonUtils.putInt(0, "is_precreate", params)

                    if (!TextUtils.isEmpty(url)) {
                        JsonUtils.putString("lynx_url", url, params)
                    }

                    JsonUtils.putObject("extra", extra, params)

                    ErrorReporter18.report("ttlive_ranklist_lynx_show", eventState, metrics, extra)
                }
            }

            // The callbacks are wired before startLoad, so events that fire during loading already
            // reach this view. loaded is set true only when a view exists.
            sparkView?.let { view ->
                val context = view.sparkContext
                context?.let { ctx ->
                    ctx.containerId = ctx.containerId
                    sparkContext = ctx
                }

                pendingState?.callback = LynxViewCallback(this, 3)

                viewClient?.delegate = ShowCallback6(this, context)
                loaded = true
                view.startLoad()
            }
            return
        }

        // Same URL as before, so only the data changed. The current data is parsed and sent as
        // initial_data without reloading the page.
        val isUrlMatch = TextUtils.equals(url, prevUrl)
        if (isUrlMatch) {
            val value = sparkView
            val hasValue = value != null
            if (hasValue) {
                // A parse failure of currentData is caught here, so bad JSON leaves the view
                // showing its old data.
                runCatching {
                    val templateData = TemplateData()
                    val dataJson = JSONObject(currentData)
                    templateData.LJIILIIL("initial_data", dataJson)

                    val kitView = sparkView?.kitView
                    if (kitView is RawUrlView) {
                        kitView.updateData(templateData)
                    }
                }
            }
            return
        }

        // Different URL: the view reloads only when there is data to send. With empty data, the
        // new URL is recorded but no reload happens.
        val hasData = !TextUtils.isEmpty(currentData)
        if (hasData) {
            sparkContext?.LJJLIIIJL("")

            val kitView = sparkView?.kitView
            if (kitView is RawUrlView) {
                val lynxParams = LynxParamsFactory.create(currentData)
                val initialData = JSONObject(currentData)
                lynxParams.put("initial_data", initialData)

                val templateData = lynxParams.templateData

                // A null URL becomes an empty string before it is handed to the kit view's load.
                val loadUrl = currentUrl ?: ""
                // the new initial data is handed to the template context before reloading
                if (templateData != null) {
                    kitView.templateContext?.templateData = templateData
                }
                kitView.load(loadUrl)
            }
        }
    }

    /**
     * No-op: dismissibility changes do not affect this view.
     */
    override fun onDismissibleChanged(isDismissible: Boolean) {
    }

    override fun close() {
    }

    /**
     * Lifecycle events are observed but ignored, so cleanup relies on onDetachedFromWindow and
     * release.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
    }

    override fun refresh() {
    }
}
