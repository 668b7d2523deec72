/*
 * Reads aweme_id, type and enter_from from the request map. It then launches a DiggAwemeRequestJob
 * on a background coroutine scope, passing the repository, the full map and both callbacks. If
 * creating the scope or starting the launch throws, onFailure is called with the video id.
 */
package app.ui

import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import kotlin.jvm.internal.AwS607S0100000_11
import kotlin.jvm.internal.AwS640S0100000_11

class DiggRequesterImpl(
    val repo: FeedDiggMonitor,
) : DiggRequester {
    override fun request(
        params: Map<String, Any?>,
        onSuccess: AwS640S0100000_11,
        onFailure: AwS607S0100000_11,
    ) {
        // Callers must pass a HashMap, because this cast runs before the try below. Missing ids
        // and entry sources become empty strings.
        val paramMap = params as HashMap<String, Any?>
        val awemeId = paramMap["aweme_id"] as String? ?: ""
        // A missing type becomes 0; a present one is parsed by CastIntegerProtector, so "1" gives
        // 1.
        val typeValue = paramMap["type"] as String?
        val awemeType = if (typeValue != null) CastIntegerProtector.parseInt(typeValue) else 0
        val enterFrom = paramMap["enter_from"] as String? ?: ""
        try {
            val scope = CoroutineScopeFactory2.create(CoroutineDispatchers.background)
            CoroutineLauncher6.launch(
                scope,
                null,
                null,
                DiggAwemeRequestJob(
                    awemeDiggRepo = repo,
                    params = params,
                    awemeId = awemeId,
                    awemeType = awemeType,
                    onSuccess = onSuccess,
                    enterFrom = enterFrom,
                    onFailure = onFailure,
                    continuation = null,
                ),
                3,
            )
        } catch (e: Exception) {
            // Only exceptions thrown synchronously by scope creation or the launch call reach
            // here, and they are reported with the id read above.
            onFailure.invoke(awemeId, e)
        }
    }
}
