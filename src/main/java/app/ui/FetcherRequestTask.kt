package app.ui

import com.bytedance.android.livesdk.comp.impl.pcs.infra.datacenter.fetcher.Fetcher
import kotlin.jvm.internal.AFwS217S0000000_1
import kotlin.text.a0

class FetcherRequestTask (
    private val fetcher: Fetcher,
    private val path: String
) {

    suspend fun run(scope: Any) {
        MethodTrace.beginSection("Fetcher@eed5.requestApi\$1")
        try {
            val queryParams = emptyMap<String, String>()
            val contextName = scope::class.java.simpleName
            val extra = AFwS217S0000000_1.`get$arr$`(3)
            val fullPath = a0.LJJJJL("/webcast", path).replace("\\?.*".toRegex(), "")
            val apiCall = FetcherServiceCall(
                fetcher,
                path
            )
            val request = ApiRequestHelper.INSTANCE.request(
                contextName,
                fullPath,
                queryParams,
                extra,
                apiCall
            )
            request.data.also { data ->
                CoroutineLauncher.launch(
                    fetcher.scopeLazy.value,
                    FetcherResponseEmitter(fetcher, path, data)
                )
            }
        } catch (t: Throwable) {
            CoroutineLauncher.launch(
                fetcher.scopeLazy.value,
                FetcherErrorEmitter(fetcher, path, t)
            )
        }
        MethodTrace.endSection("Fetcher@eed5.requestApi\$1")
    }
}
