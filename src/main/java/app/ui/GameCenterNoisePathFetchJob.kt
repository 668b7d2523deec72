/*
 * Fetches /game_challenge/game_center_noise.png from the channel passed at construction, as a
 * suspend lambda with two parameters. Control runs through invoke, then create, which makes a
 * fresh copy carrying channel and requestInvoker, then invokeSuspend, which builds the request
 * parameters and calls requestInvoker. The whole body is traced under one label.
 */
package app.ui

import X._07td
import X._0GeD
import com.bytedance.forest.model.RequestParams
import sio.a

@DebugMetadata(
    c = "com.ss.android.ugc.aweme.im.sdk.chat.feature.actionbar.resource.DMGeckoCommonChannelManager\$fetchGameCenterNoisePath\$2",
    f = "DMGeckoCommonChannelManager.kt",
    l = [],
    m = "invokeSuspend"
)
class GameCenterNoisePathFetchJob(
    val channel: String,
    completion: Continuation<Any?>?,
    val requestInvoker: ThreeArgCallback<String, RequestParams, Function1<ResourceResponse2, Unit>, SyncRequest>
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    override fun invokeSuspend(
        result: Any?
    ): Any? {
        TraceLogger.begin("DMGeckoCommonChannelManager@7bf7.fetchGameCenterNoisePath\$2")
        _07td.LJFF()
        // The incoming result goes to _0GeD.LIZIZ before any request is built; it is Unit when the
        // job is started through invoke.
        _0GeD.LIZIZ(result)
        val requestParams = RequestParams()
        requestParams.disableBuiltin = true
        requestParams.resourceScene = ResourceType5.OTHER
        requestParams.enableRequestReuse = true
        requestParams.enableMemoryCache = true
        requestParams.enableCDNCache = true
        requestParams.channel = this.channel
        requestParams.bundle = "/game_challenge/game_center_noise.png"
        this.requestInvoker.invoke("", requestParams) { it as ResourceResponse2 }
        val result2 = Unit
        TraceLogger.end("DMGeckoCommonChannelManager@7bf7.fetchGameCenterNoisePath\$2")
        return result2
    }

    override fun create(result: Any?, `$completion`: Continuation<*>): Continuation<Unit> {
        return GameCenterNoisePathFetchJob(this.channel, `$completion` as Continuation<Any?>, this.requestInvoker)
    }

    override operator fun invoke(
        p1: Any?,
        completion: Any?
    ): Any? {
        // create and invokeSuspend are called directly one after the other, so the request is
        // issued before invoke returns.
        return (create(p1, completion as Continuation<*>) as a).invokeSuspend(Unit)
    }
}
