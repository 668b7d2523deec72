/*
 * Runs one digg request. It prepares the API monitor, builds a DiggAwemeMutation from the query
 * params and attaches a retry policy, a listener, an empty initial value and experiment-driven
 * params. It then executes the mutation and hands the flow to DiggResultCollector, which receives
 * the start time for cost reporting.
 */
package app.ui

import android.text.TextUtils
import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.feed.ab.FeedDiggFakeWriteOptExp

/**
 * Performs the actual digg/favorite request via the Mota mutation framework,
 * configuring retry policy, callbacks, and monitoring, then delegating
 * result processing to [DiggResultCollector].
 */
class DiggAwemeRequestJob(
    private val monitor: FeedDiggMonitor,
    private val params: Map<String, String>,
    private val awemeId: String,
    private val status: Int,
    private val callback: ThreeArgCallback<String, Int, Boolean, Unit>?,
    private val enterFrom: String,
    private val onError: ((String, Exception) -> Unit)?
) {
    suspend fun run() {
        // Taken before any setup, so the reported cost includes monitor preparation and mutation
        // building.
        val startTime = System.currentTimeMillis()
        monitor.apiMonitor.reset()
        monitor.apiMonitor.serviceName = "ttk_aweme_digg_api_monitor"
        val enterFromParam = params["enter_from"]
        // Missing or empty values are not added as monitor extras.
        if (!TextUtils.isEmpty(enterFromParam)) {
            monitor.apiMonitor.addExtra(enterFromParam, "enter_from")
        }
        val diggType = params["type"]
        if (!TextUtils.isEmpty(diggType)) {
            monitor.apiMonitor.addExtra(diggType, "digg_type")
        }
        val task = MutationFactory.getFactory().create(DiggAwemeMutation(params))
        MutationUtils.setPolicy(task, CollectRetryPolicy())
        MutationUtils.addListener(task, DiggMutationListener(awemeId))
        // Gives the mutation an empty BaseResponse as its initial value.
        MutationUtils.setInitialValue(task, CollectResponseHolder(BaseResponse()))
        val fakeWriteConfig = FeedDiggFakeWriteOptExp.configLazy.value
        // Without experiment config, this gives 2 retries and an interval of 5 * 60 * 1000 =
        // 300000 ms with forceReload true. The configured interval is likewise treated as minutes.
        MutationUtils.setParams(
            task,
            MutationParams(
                fakeWriteConfig?.retryCount ?: 2,
                (fakeWriteConfig?.retryInterval ?: 5) * 60 * 1000L,
                true
            )
        )
        val flow = task.execute()
        val collector = DiggResultCollector(
            monitor, awemeId, status, callback, params,
            enterFrom, startTime, onError
        )
        flow.collect(collector)
    }
}
