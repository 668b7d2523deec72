/*
 * Runs one resource request as a two-argument coroutine body. invoke builds a fresh instance
 * through create, then runs invokeSuspend, which fills a RequestParams with a fixed channel
 * literal and the bundle /resources/empty_avatar.png and hands it to requestInvoker. The only
 * state is the captured requestInvoker, plus the completion given to SuspendLambda. Nothing
 * suspends, so the body finishes in one pass and returns Unit.
 */
package app.ui

import X._07td
import X._0GeD
import com.bytedance.forest.model.RequestParams
import sio.a

@DebugMetadata(
    c = "com.ss.android.ugc.aweme.im.sdk.chat.feature.actionbar.resource.DMGeckoCommonChannelManager\$fetchAvatarDuo\$2",
    f = "DMGeckoCommonChannelManager.kt",
    l = [],
    m = "invokeSuspend"
)
class AvatarDuoFetchJob(
    val requestInvoker: ThreeArgCallback<String, RequestParams, Function1<ResourceResponse2, Unit>, SyncRequest>,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    override fun invokeSuspend(
        result: Any?
    ): Any? {
        TraceLogger.begin("DMGeckoCommonChannelManager@7bf7.fetchAvatarDuo\$2")
        _07td.LJFF()
        _0GeD.LIZIZ(result)
        val requestParams = RequestParams()
        requestParams.disableBuiltin = true
        requestParams.resourceScene = ResourceType5.OTHER
        requestParams.enableRequestReuse = true
        requestParams.enableMemoryCache = true
        requestParams.enableCDNCache = true
        requestParams.channel = "tiktok_dm_avatar_duo"
        requestParams.bundle = "/resources/empty_avatar.png"
        // The SyncRequest returned by requestInvoker is dropped, so this job reports only that the
        // request was issued, not its outcome.
        this.requestInvoker.invoke("", requestParams) { it as ResourceResponse2 }
        val result2 = Unit
        TraceLogger.end("DMGeckoCommonChannelManager@7bf7.fetchAvatarDuo\$2")
        return result2
    }

    override fun create(result: Any?, `$completion`: Continuation<*>): Continuation<Unit> {
        return AvatarDuoFetchJob(this.requestInvoker, `$completion` as Continuation<Any?>)
    }

    override operator fun invoke(
        p1: Any?,
        completion: Any?
    ): Any? {
        return (create(p1, completion as Continuation<*>) as a).invokeSuspend(Unit)
    }
}
