/*
 * Publishes a response value to the fetcher's lazily created client as a path-to-success pair,
 * using the same path key as the error emitter.
 */
package app.ui

import com.bytedance.android.livesdk.comp.impl.pcs.infra.datacenter.fetcher.Fetcher
import com.google.gson.n

class FetcherResponseEmitter (
    private val fetcher: Fetcher,
    private val path: String,
    private val response: n
) {

    suspend fun emit() {
        MethodTrace.beginSection("Fetcher@eed5.handleResponse\$1")
        fetcher.clientLazy.value.emit(path to Result.success(response))
        MethodTrace.endSection("Fetcher@eed5.handleResponse\$1")
    }
}
