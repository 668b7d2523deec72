/*
 * Fetches the path through the fetcher's lazily created service and returns that result, closing
 * the trace section once the call returns.
 */
package app.ui

import com.bytedance.android.livesdk.comp.impl.pcs.infra.datacenter.fetcher.Fetcher

class FetcherServiceCall (
    private val fetcher: Fetcher,
    private val path: String
) {

    suspend fun call() = run {
        MethodTrace.beginSection("Fetcher@eed5.requestApi\$1\$response\$1")
        fetcher.serviceLazy.value.get(path).also {
            MethodTrace.endSection("Fetcher@eed5.requestApi\$1\$response\$1")
        }
    }
}
