/*
 * Publishes a request error to the fetcher's lazily created client as a path-to-failure pair, so
 * listeners can tell which path failed.
 */
package app.ui

import com.bytedance.android.livesdk.comp.impl.pcs.infra.datacenter.fetcher.Fetcher

class FetcherErrorEmitter (
    private val fetcher: Fetcher,
    private val path: String,
    private val error: Throwable
) {

    suspend fun emit() {
        MethodTrace.beginSection("Fetcher@eed5.handleError\$1")
        fetcher.clientLazy.value.emit(path to Result.failure(error))
        MethodTrace.endSection("Fetcher@eed5.handleError\$1")
    }
}
