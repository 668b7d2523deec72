/*
 * Runs one dynamic GET or POST through INetworkApi when subscribed and parses the returned string
 * into a TaskDoneReponse. It stores that response in the shared RequestResult and emits 1 as the
 * success signal. Failures go to tryOnError.
 */
package app.ui

import X._03aq
import X._03sK
import X._0sgm
import com.bytedance.touchpoint.api.interfaces.INetworkApi
import com.bytedance.touchpoint.api.model.TaskDoneReponse
import java.util.Locale

class DynamicRequestSubscriber<T>(
    private val method: String,
    private val api: INetworkApi?,
    private val url: String,
    private val headers: Map<String, String>,
    private val resultHolder: RequestResult
) : _03aq<Int> {
    override fun subscribe(emitter: _03sK<Int>) {
        MethodTracer.begin("TouchPointsAPI@1ef4.dynamicRequest\$1")
        val resp = runCatching {
            // The method check ignores case because it uses Locale.ROOT, so "get" selects
            // dynamicGet. Any other value, such as "PUT", falls back to dynamicPost.
            val result = if (method.uppercase(Locale.ROOT) == "GET") {
                api?.dynamicGet(url, headers)
            } else {
                api?.dynamicPost(url, headers)
            }
            // A null api, a result that is not a String, or an exception thrown by the call all
            // leave resp null.
            val json = result?.get() as? String
            json
        }.getOrNull()
        if (resp == null) {
            val emitter = emitter as _0sgm<*>
            SafeGuardRunner.runSafely { emitter.tryOnError(Throwable("resp is null")) }
        }
        val json = try {
            JsonConverter.fromJson(resp, TaskDoneReponse::class.java)
        } catch (e: Exception) {
            null
        }
        if (json == null) {
            val emitter = emitter as _0sgm<*>
            SafeGuardRunner.runSafely { emitter.tryOnError(RuntimeException("json is null")) }
        } else {
            // The result is written before onNext, so a consumer that reacts to the value 1 can
            // read the new response from resultHolder.
            resultHolder.result = json
            emitter.onNext(1)
        }
        MethodTracer.end("TouchPointsAPI@1ef4.dynamicRequest\$1")
    }
}
