/*
 * Starts one async waiter per cid and one fetch job for onses in the same scope. It then suspends
 * until all of them finish, so the trace section covers the whole batch.
 */
package app.ui

import java.util.ArrayList

suspend fun CoroutineScope2.loadBatchCacheItems(cids: List<String>, onses: List<String>, dispatcher: CoroutineDispatcher2) {
    TraceSection.begin("AwemeFetchManager@5bcc.getBatchAwemeCacheItem\$3")
    val arrayList = ArrayList<Job3>(CollectionUtils.sizeOrDefault(cids, 10))
    for (cid in cids) {
        arrayList.add(CoroutineLauncher4.startAsync(this, null, null, { fetchAwemeCache(cid) }, 3))
    }
    val dus = arrayList.toTypedArray()
    // The fetch job starts after every waiter, but all of them run at the same time.
    val dus1 = CoroutineLauncher4.startAsync(this, null, null, { fetchJob(onses, dispatcher) }, 3)
    AwaitAll.awaitJobs(*dus, dus1)
    TraceSection.end("AwemeFetchManager@5bcc.getBatchAwemeCacheItem\$3")
}
