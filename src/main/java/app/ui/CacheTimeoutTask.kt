/*
 * Runs when a waiting getData call times out. It drops the container's cache entry, pushes an
 * empty merge payload to the waiting view on the UI thread, and reports a timeout.
 */
package app.ui

class CacheTimeoutTask(
    private val kitView: KitView?,
    val containerId: String,
) : BaseTask() {

    override fun run() {
        TraceLogKT.begin("PrefetchDataMergeManager@153f.getCachedData\$1")
        val bpeaInitContextSafely = ThreadLocal2.bpeaInitContextSafely(bpeaTraceContext)
        try {
            // Removing first means later setData calls find no entry and fail their uniqueId
            // check.
            PrefetchDataMergeManager.cache.remove(containerId)
            runOnUiThread {
                kitView?.updateData(mapOf("dataFrom" to "merge", "data" to emptyMap<String, Any?>()))
            }
            PrefetchMergeReporter.reportMergeProcess(
                "get_data",
                "timeout",
                containerId
            )
        } catch (th: Throwable) {
            // Throwables the filter does not swallow are rethrown after the thread context is
            // cleared; swallowed ones fall through to the normal cleanup below.
            if (!ExceptionFilter.shouldSwallow(th)) {
                if (bpeaInitContextSafely) {
                    ThreadLocal2.clearContext()
                }
                throw th
            }
        }
        if (bpeaInitContextSafely) {
            ThreadLocal2.clearContext()
        }
        TraceLogKT.end("PrefetchDataMergeManager@153f.getCachedData\$1")
    }
}
