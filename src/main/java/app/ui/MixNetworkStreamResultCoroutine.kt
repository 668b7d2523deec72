/*
 * Turns a stream result state into a SearchApiResult and hands it to the ability on the main
 * dispatcher. The result carries the impression id and, when present and parseable, the global
 * doodle config. If a throwable reaches the outer catch, a flag decides what happens. With the
 * flag on, the error goes to the ability's error callback on the main dispatcher. With it off, the
 * error is only logged and the ability is never told.
 */
package app.ui

import android.util.Log
import com.ss.android.ugc.aweme.discover.model.GlobalDoodleConfig
import com.ss.android.ugc.aweme.discover.model.SearchApiResult
import com.ss.android.ugc.aweme.feed.model.LogPbBean

/**
 * MixNetworkAbility 的 streamResultHandler 协程体：
 * 构造 SearchApiResult 并回调，出错时按开关回调或打日志
 */
class MixNetworkStreamResultCoroutine(
    private val resultState: SearchResultState3,
    private val ability: MixNetworkAbility
) {

    suspend operator fun invoke() {
        TraceSection.begin("MixNetworkAbility@fff1.streamResultHandler\$1\$1")
        try {
            val apiResult = SearchApiResult().also { result ->
                val logPb = LogPbBean()
                // A missing logPb or imprId falls back to an empty string, so setImprId always
                // receives a non-null value.
                val imprId = resultState.logPb?.imprId ?: ""
                logPb.setImprId(imprId)
                result.logPb = logPb

                resultState.resp?.globalDoodleConfig?.let { doodleJson ->
                    runCatching {
                        // runCatching swallows parse failures, leaving globalDoodleConfig unset
                        // without reaching the outer catch.
                        result.globalDoodleConfig = GsonHelper2.fromJsonElement(doodleJson, GlobalDoodleConfig::class.java)
                    }
                }
            }
            // 转发结果到 MixNetworkAbility
            CoroutineLauncher6.runOn(CoroutineDispatchers.mainDispatcher) {
                ability.onStreamResult(apiResult, resultState)
            }
        } catch (error: Throwable) {
            if (ECSearchMixClosureFixFlag.isSearchMixClosureFixEnabled()) {
                CoroutineLauncher6.runOn(CoroutineDispatchers.mainDispatcher) {
                    ability.onStreamError(error)
                }
            } else {
                Log.e("streamResultHandler error", error.toString())
            }
        }
        TraceSection.end("MixNetworkAbility@fff1.streamResultHandler\$1\$1")
    }
}
