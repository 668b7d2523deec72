/*
 * Completion action for the POI detail request: it reports network timing, logs a result event
 * with the formatted POI id, then completes the emitter so subscribers finish.
 */
package app.ui

import com.ss.android.ugc.aweme.slash.data.SlashApiResponse
import com.ss.android.ugc.aweme.slash.data.SlashPage
import com.ss.android.ugc.aweme.tracker.LocationNetTracker

class PoiDetailRequestTask(
    val poiIdRef: ObjectHolder<String?>,
    emitter: ResponseEmitterImpl<SlashApiResponse>,
    val enterTime: Long,
    val result: ObjectHolder<SlashPage?>
) : CompletionAction {
    val emitter: ResponseEmitter<SlashApiResponse> = emitter

    override fun run() {
        // 上报网络埋点
        LocationNetTracker.report(null) {
            // 记录网络请求结束时间
            it.setNetEndTime(System.currentTimeMillis())
            // 记录接口调用方标识
            it.setInvokeName("poi_aweme_recommend")

            // 记录请求耗时（毫秒）
            val netEndTime = it.netEndTime
            // netEndTime is set just above, so load time is end minus enterTime; for example,
            // enterTime 1000 and end 1250 give 250 ms.
            val netTime = netEndTime - enterTime
            it.setNetLoadTime(netTime)
        }

        // 记录请求结果事件
        val poiId = PoiIdHelper.format(poiIdRef.element)
        PoiDetailScene.logger.logEvent("poi_detail_request_result") { params ->
            params.putSanitized("poi_id", poiId)
        }

        // 完成 Observable
        emitter.onComplete()
    }
}
