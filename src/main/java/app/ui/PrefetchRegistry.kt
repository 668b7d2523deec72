/*
 * Tracks one pending prefetch per reuse key until finish or the 20 s timeout removes it; whichever
 * removes an entry first is the one that reports it. finish stamps the update type and time, runs
 * the caller's update and logs the entry, while updateMetrics merges metrics into the perf monitor
 * for the entry's open id. With reporting enabled, logging and merges are launched on
 * PrefetchOptConfig.scope; otherwise complete and updateMetrics do them synchronously.
 */
package app.ui

import kotlinx.coroutines.launch

/**
 * 管理所有正在进行的预取任务
 */
internal class PrefetchRegistry {

    val pending = mutableMapOf<String, PrefetchEntry>()

    /**
     * 结束一个预取：取消超时任务并上报
     *
     * @param afterFinish finish之后要执行的操作
     */
    fun finish(
        reuseKey: String,
        type: String,
        afterFinish: (() -> Unit)? = null
    ) {
        // With reporting disabled, the same work happens synchronously in complete.
        if (!PrefetchOptConfig.reportEnabled) {
            complete(reuseKey, type, afterFinish)
            return
        }
        val entry = pending.remove(reuseKey)
        // Without a pending entry afterFinish is not run, so a view update passed in is skipped.
        if (entry == null) {
            PrefetchOptConfig.warmUp()
            return
        }
        // Cancelling the timer stops PrefetchTimeoutJob from also reporting this entry.
        entry.job.cancel()
        entry.updateType = type
        entry.updateDataTime = System.currentTimeMillis()
        try {
            // afterFinish runs on the calling thread before the log is launched; an exception from
            // it is caught and the log is skipped.
            afterFinish?.invoke()
            PrefetchOptConfig.scope.launch {
                EventLogger.log("rd_ec_deals_native_prefetch", entry.toMap())
                entry.openId?.let { openId ->
                    LynxPerfMonitor.setParam(openId, "update_type", false, type, false)
                    LynxPerfMonitor.setParam(openId, "update_data_time", false, entry.updateDataTime, false)
                }
            }
        } catch (e: Exception) {
            PrefetchOptConfig.warmUp()
        }
    }

    private fun complete(
        reuseKey: String,
        type: String,
        afterFinish: (() -> Unit)? = null
    ) {
        val entry = pending.remove(reuseKey) ?: run {
            PrefetchOptConfig.warmUp()
            return
        }
        try {
            entry.job.cancel()
            entry.updateType = type
            entry.updateDataTime = System.currentTimeMillis()
            afterFinish?.invoke()
            EventLogger.log("rd_ec_deals_native_prefetch", entry.toMap())
            entry.openId?.let { openId ->
                LynxPerfMonitor.setParam(openId, "update_type", false, type, false)
                LynxPerfMonitor.setParam(openId, "update_data_time", false, entry.updateDataTime, false)
            }
            PrefetchOptConfig.warmUp()
        } catch (e: Exception) {
            PrefetchOptConfig.warmUp()
        }
    }

    /**
     * Metrics are dropped when no entry is pending for the key or it has no open id.
     */
    fun updateMetrics(reuseKey: String, goAppMetrics: Map<String, Any>) {
        if (!PrefetchOptConfig.reportEnabled) {
            val entry = pending[reuseKey]
            entry?.openId?.let { openId ->
                LynxPerfMonitor.mergeParams(openId, goAppMetrics)
            }
            return
        }
        val entry = pending[reuseKey]
        entry?.openId?.let { openId ->
            val map = HashMap(goAppMetrics)
            PrefetchOptConfig.scope.launch {
                LynxPerfMonitor.mergeParams(openId, map)
            }
        }
    }

    /**
     * 开始一个新的预取，并注册 20s 超时
     */
    fun register(
        reuseKey: String,
        url: String,
        scene: String,
    ) {
        // Reports a timeout after 20 s unless finish cancels it first.
        val timerJob = PrefetchTimerScope.launch {
            PrefetchTimeoutJob(this@PrefetchRegistry, reuseKey)
        }
        val uri = url.toUri()
        val runtime = Runtime.getRuntime()
        // The ratio is allocated heap over heap limit, e.g. 256 MB total of a 512 MB max gives
        // 0.5.
        val maxMemory = runtime.maxMemory()
        val totalMemory = runtime.totalMemory()
        val openId = uri.safeQueryParameter("ec_lynx_open_id")
        val createTime = System.currentTimeMillis()
        pending[reuseKey] = PrefetchEntry(
            startUrl = uri,
            openId = openId,
            job = timerJob,
            scene = scene,
            createTime = createTime,
            sparkMemoryRatio = totalMemory * 1.0f / maxMemory
        )
    }
}
