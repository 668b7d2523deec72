/*
 * Gathers exposure data from mall items and reports it along two paths. Per-item exposure events
 * are sent right away, or held until scrolling stops. Tracking elements are buffered per page and
 * flushed on a timer through the data source. onBind starts the timer loop, stores the data source
 * and registers the service, and onItem feeds both paths. flushPending pairs each page's buffer
 * with the field name and params kept in nameMap. onResume throws away whatever is buffered and
 * restarts the loop.
 */
package app.ui

import androidx.lifecycle.viewModelScope
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class ImpressionService :
    ContextSupplier(),
    AbsMixMallService {

    val logTag = "ECMMKImpressionService"

    /**
     * Delay in milliseconds between flushes, read once from settings when the service is created.
     */
    val reportInterval = MixMallJatoSettings.getConfig().impressionReportInterval
    var dataSource: MallDataSource? = null
    /**
     * Maps a page key to its buffered elements; concurrent types let onItem add while the flush on
     * the worker dispatcher reads and clears.
     */
    val exposureMap = ConcurrentHashMap<String, CopyOnWriteArrayList<JsonElement>>()
    /**
     * Maps a page key to a pair of (JSON field name, request params); putIfAbsent keeps the first
     * pair, so a page's field stays "impression_items" or "feed_list", whichever source filled it
     * first.
     */
    val nameMap = ConcurrentHashMap<String, Pair<String, JsonObject>>()
    var reportJob: Job? = null

    /**
     * Items whose exposure is held while the list scrolls; released in arrival order once the
     * scroll state becomes 0.
     */
    val pendingExposures = mutableListOf<MixMallItem>()
    /**
     * Last reported scroll state; any non-zero value defers exposures while delayed exposure is
     * enabled.
     */
    var exposureDepth = 0

    override fun onBind() {
        // Launched per bind on the worker dispatcher; flushPending runs once every reportInterval.
        startReportLoop()
        dataSource = context.pages.dataSource
        context.serviceCenter.register(AbsMixMallService::class.java, this)
        if (ScrollOptHolder.scrollOpt.enableDelayExposureEvent) {
            context.pages.container.bodyList.addScrollListener { scrollState ->
                exposureDepth = scrollState
                if (scrollState == 0) {
                    pendingExposures.forEach { reportExposure(it) }
                    pendingExposures.clear()
                }
            }
        }
    }

    override fun onResume() {
        // Cancels any running flush, then drops all buffered elements and page params without
        // sending them, and starts the periodic flush again.
        reportJob?.cancel()
        nameMap.clear()
        exposureMap.clear()
        startReportLoop()
    }

    /**
     * The loop runs until reportJob is cancelled or the view model's scope ends, and the first
     * flush comes one full interval after start.
     */
    private fun startReportLoop() {
        reportJob = context.viewModel.viewModelScope.launch(AppDispatchers.worker) {
            while (isActive) {
                delay(reportInterval.toLong())
                flushPending()
            }
        }
    }

    override fun onItem(da: MixMallItem?) {
        if (da == null) {
            return
        }
        // Only items whose itemState, pageDetails and extraJson are all present get buffered.
        // trackData wins over feedListData, and the chosen source is nulled, so the same elements
        // are buffered only once.
        da.itemState?.let { fj ->
            fj.playStats?.pageDetails?.let { dg ->
                dg.extraJson?.let { n1 ->
                    val h1 = fj.trackData
                    if (h1 != null) {
                        fj.trackData = null
                        // Buffered elements are grouped per page: "<title>_<id>"
                        val key = StringBuilderUtils.toStringAndRelease(
                            StringBuilderUtils.newStringBuilder().append(dg.title).append('_').append(dg.id)
                        )
                        // Items from the same page share one list, so two items from page "Home"
                        // with id 3 both append under "Home_3".
                        val list = exposureMap.getOrPut(key) { CopyOnWriteArrayList() }
                        for (o1 in h1) {
                            val element = o1
                            list.add(element)
                        }
                        nameMap.putIfAbsent(key, Pair("impression_items", n1))
                    } else {
                        val h2 = fj.feedListData
                        if (h2 != null) {
                            fj.feedListData = null
                            val key = StringBuilderUtils.toStringAndRelease(
                                StringBuilderUtils.newStringBuilder().append(dg.title).append('_').append(dg.id)
                            )
                            val list = exposureMap.getOrPut(key) { CopyOnWriteArrayList() }
                            for (o1 in h2) {
                                val element = o1
                                list.add(element)
                            }
                            nameMap.putIfAbsent(key, Pair("feed_list", n1))
                        }
                    }
                }
            }
        }

        // Exposure is reported at most once per itemState, because hasTrack is set after the first
        // report or deferral; an item with a null itemState cannot be marked and is handled again
        // on every call.
        val fj = da.itemState
        if (fj == null || !fj.hasTrack) {
            if (ScrollOptHolder.scrollOpt.enableDelayExposureEvent && exposureDepth != 0) {
                pendingExposures.add(da)
            } else {
                reportExposure(da)
            }
            da.itemState?.hasTrack = true
        }
    }

    /**
     * extraList takes precedence and goes out under "exposed_data"; otherwise exposureList goes
     * under "exposure"; when both are null nothing is sent.
     */
    fun reportExposure(da: MixMallItem?) {
        val exposure = da?.itemState?.exposureList
        val wrapper = da?.itemState?.extraList
        if (wrapper != null) {
            context.eventCenter.sendEvent("ec_mix_mall_add_exposure", MapUtils4.singletonMap(Pair("exposed_data", wrapper)), null, true)
        } else if (exposure != null) {
            context.eventCenter.sendEvent("ec_mix_mall_add_exposure", MapUtils4.singletonMap(Pair("exposure", exposure)), null, true)
        }
    }

    // Sends the buffered elements of every page together with its request params, then empties the buffer
    suspend fun flushPending() {
        for ((s, value) in exposureMap) {
            if (value.isNotEmpty()) {
                // A page with no params entry keeps its elements buffered until one exists.
                nameMap[s]?.let { pair ->
                    val jSONArray = JsonArray()
                    // The array is built from a copy of the buffer.
                    val list = ListUtils10.toList(value)
                    value.clear()
                    for (o1 in list) {
                        val element = o1
                        jSONArray.add(element)
                    }

                    // The stored params are deep-copied so the shared object in nameMap never gets
                    // the array field added.
                    val n1 = pair.second.deepCopy()
                    n1.add(pair.first, jSONArray)

                    // The empty collect runs the returned flow to completion and drops its
                    // results; pages are sent one after another.
                    dataSource?.requestMixData(n1)
                        ?.collect { }
                }
            }
        }
    }
}
