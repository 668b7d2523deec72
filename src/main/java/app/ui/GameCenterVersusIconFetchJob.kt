/*
 * Requests the versus icon /game_challenge/game_center_versus.png on a configurable channel. The
 * class is a SuspendLambda of arity two. Its invoke makes a new instance with the supplied
 * completion and runs the body immediately. The body prepares a RequestParams, delegates the fetch
 * to requestInvoker and ignores the SyncRequest it gets back.
 */
package app.ui

import X._07td
import X._0GeD
import com.bytedance.forest.model.RequestParams
import sio.a

/**
 * The annotation lists no line numbers (l is empty), which fits a body with no suspension point.
 */
@DebugMetadata(
    c = "com.ss.android.ugc.aweme.im.sdk.chat.feature.actionbar.resource.DMGeckoCommonChannelManager\$fetchGameCenterVersusIcon\$2",
    f = "DMGeckoCommonChannelManager.kt",
    l = [],
    m = "invokeSuspend"
)
class GameCenterVersusIconFetchJob(
    val channel: String,
    completion: Continuation<Any?>?,
    val requestInvoker: ThreeArgCallback<String, RequestParams, Function1<ResourceResponse2, Unit>, SyncRequest>
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    override fun invokeSuspend(
        result: Any?
    ): Any? {
        // This label must match the one passed to TraceLogger.end below so that both calls close
        // the same trace section.
        TraceLogger.begin("DMGeckoCommonChannelManager@7bf7.fetchGameCenterVersusIcon\$2")
        _07td.LJFF()
        _0GeD.LIZIZ(result)
        val requestParams = RequestParams()
        requestParams.disableBuiltin = true
        requestParams.resourceScene = ResourceType5.OTHER
        requestParams.enableRequestReuse = true
        requestParams.enableMemoryCache = true
        requestParams.enableCDNCache = true
        requestParams.channel = this.channel
        requestParams.bundle = "/game_challenge/game_center_versus.png"
        this.requestInvoker.invoke("", requestParams) { it as ResourceResponse2 }
        val result2 = Unit
        TraceLogger.end("DMGeckoCommonChannelManager@7bf7.fetchGameCenterVersusIcon\$2")
        return result2
    }

    override fun create(result: Any?, `$completion`: Continuation<*>): Continuation<Unit> {
        return GameCenterVersusIconFetchJob(this.channel, `$completion` as Continuation<Any?>, this.requestInvoker)
    }

    override operator fun invoke(
        p1: Any?,
        completion: Any?
    ): Any? {
        return (create(p1, completion as Continuation<*>) as a).invokeSuspend(Unit)
    }
}
