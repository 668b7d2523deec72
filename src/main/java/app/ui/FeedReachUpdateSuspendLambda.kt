/*
 * Sends a feed reach update for a single ReachCfg through ApiResponseHelper.request, using the
 * view model's apiKey and a map holding the request scene. Inside the request block, it takes the
 * FeedReachOperator from the view model's operator holder. It then passes that operator
 * FeedReachUpdateParams built from scene, the one-item list and requestScene. Everything runs
 * inside a trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.mall.customdot.bean.ReachCfg
import com.ss.android.ugc.aweme.ecommerce.mall.feedreach.bean.FeedReachUpdateParams
import com.ss.android.ugc.aweme.ecommerce.mall.feedreach.ecvideoguide.EcVideoGuideVM
import java.util.Collections
import java.util.concurrent.CancellationException

suspend fun feedReachUpdateSuspendLambda(
    cfg: ReachCfg,
    vm: EcVideoGuideVM,
    requestScene: Int,
    scene: Int
): Unit {
    TraceSection.begin("EcVideoGuideVM@7136.feedReachUpdate$1")
    val list = Collections.singletonList(cfg)
    val s = vm.apiKey
    val integer = BoxingUtils.boxInt(requestScene)
    // The map holds one entry, mall_request_scene, so requestScene is sent both here and inside
    // the params.
    val map = MapUtils4.createMap(Pair("mall_request_scene", integer))
    suspend fun request(): ApiResult? = ApiResponseHelper.request(s, map) {
        TraceSection.begin("EcVideoGuideVM@7136.feedReachUpdate$1\$1\$1")
        val operator = (vm.operatorHolder.getValue() as OperatorHolder).getOperator() as FeedReachOperator
        val params = FeedReachUpdateParams(scene, list, requestScene)
        val updateResult = operator.updateFeedReach(params)
        TraceSection.end("EcVideoGuideVM@7136.feedReachUpdate$1\$1\$1")
        updateResult
    } as ApiResult?

    if (!ContextProvider.isReady()) {
        // Failures are caught only while the context provider is not ready. Cancellation is
        // rethrown so the coroutine still cancels, and other errors are reported and kept as a
        // failure.
        try {
            Result.success(request())
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            ErrorReporter19.report(e)
            Result.failure<Any?>(e)
        }
    } else {
        Result.success(request())
    }
    TraceSection.end("EcVideoGuideVM@7136.feedReachUpdate$1")
}
