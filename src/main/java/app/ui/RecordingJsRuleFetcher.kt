/*
 * Fetches recording JS rules through a Retrofit API that each instance builds once against the
 * main API host. It flattens the response's feature map into a plain map.
 */
package app.ui

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.recording.js.IABRecordingJsUrlFeatureResponse
import com.ss.android.ugc.aweme.recording.js.RecordingJsApi

class RecordingJsRuleFetcher {

    val api: RecordingJsApi

    init {
        val builder = ServiceManager.get().getService(IRetrofitFactory::class.java).createBuilder(NetworkConstants.API_HOST)
        builder.addConverterFactory(RetrofitConverters.create())
        api = builder.build().retrofit.create(RecordingJsApi::class.java)
    }

    /**
     * 获取规则数据；请求失败时返回 null。
     */
    suspend fun fetchRules(pageUrl: String, appId: String): Map<String, Map<String, Any>>? {
        return try {
            val response: IABRecordingJsUrlFeatureResponse? = api.fetchJsRules(pageUrl, appId)
            val result = mutableMapOf<String, Map<String, Any>>()
            // Entries with a null key or value are dropped. A null response or null features gives
            // an empty map, while any thrown error gives null.
            response?.features?.let { features ->
                for ((key, value) in features) {
                    if (key != null && value != null) {
                        result[key] = value
                    }
                }
            }
            result
        } catch (e: Throwable) {
            null
        }
    }
}
