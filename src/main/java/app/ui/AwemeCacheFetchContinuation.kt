/*
 * Waits for the cached state of one id to match NotPendingJobPredicate, inside a trace section. If
 * no state is recorded for the id, it returns at once.
 */
package app.ui

import com.ss.android.ugc.aweme.im.service.impl.AwemeFetchManager

suspend fun fetchAwemeCache(cid: String) {
    TraceSection.begin("AwemeFetchManager@5bcc.getBatchAwemeCacheItem\$3\$loadingJobs\$1\$1")
    val dz: DataFlow<AwemeCacheState>? = AwemeFetchManager.INSTANCE.getCacheState(cid)
    if (dz != null) {
        val predicate = NotPendingJobPredicate(null)
        FlowUtils2.awaitMatching(dz, predicate)
    }
    TraceSection.end("AwemeFetchManager@5bcc.getBatchAwemeCacheItem\$3\$loadingJobs\$1\$1")
}
