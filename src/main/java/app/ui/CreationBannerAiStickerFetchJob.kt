/*
 * Requests the AI sticker image /sticker_panel_structure_redesign/ai_sticker.png on a channel
 * chosen by the caller, wrapped as a coroutine lambda of arity two. invoke clones the job with a
 * new completion via create and then runs invokeSuspend at once with Unit. That method configures
 * a RequestParams and passes it to requestInvoker between matching TraceLogger begin and end
 * calls.
 */
package app.ui

import X._07td
import X._0GeD
import com.bytedance.forest.model.RequestParams
import sio.a

@DebugMetadata(
    c = "com.ss.android.ugc.aweme.im.sdk.chat.feature.actionbar.resource.DMGeckoCommonChannelManager\$fetchCreationBannerSocialAvatar\$3",
    f = "DMGeckoCommonChannelManager.kt",
    l = [],
    m = "invokeSuspend"
)
class CreationBannerAiStickerFetchJob(
    val channel: String,
    completion: Continuation<Any?>?,
    val requestInvoker: ThreeArgCallback<String, RequestParams, Function1<ResourceResponse2, Unit>, SyncRequest>
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    override fun invokeSuspend(
        result: Any?
    ): Any? {
        TraceLogger.begin("DMGeckoCommonChannelManager@7bf7.fetchCreationBannerSocialAvatar\$3")
        _07td.LJFF()
        _0GeD.LIZIZ(result)
        val requestParams = RequestParams()
        requestParams.disableBuiltin = true
        requestParams.resourceScene = ResourceType5.OTHER
        requestParams.enableRequestReuse = true
        requestParams.enableMemoryCache = true
        requestParams.enableCDNCache = true
        requestParams.channel = this.channel
        requestParams.bundle = "/sticker_panel_structure_redesign/ai_sticker.png"
        this.requestInvoker.invoke("", requestParams) { it as ResourceResponse2 }
        val result2 = Unit
        TraceLogger.end("DMGeckoCommonChannelManager@7bf7.fetchCreationBannerSocialAvatar\$3")
        return result2
    }

    override fun create(result: Any?, `$completion`: Continuation<*>): Continuation<Unit> {
        // Arguments follow this constructor's order: channel, then completion, then
        // requestInvoker. The jobs that take only requestInvoker use a different order. The result
        // argument is not used.
        return CreationBannerAiStickerFetchJob(this.channel, `$completion` as Continuation<Any?>, this.requestInvoker)
    }

    override operator fun invoke(
        p1: Any?,
        completion: Any?
    ): Any? {
        return (create(p1, completion as Continuation<*>) as a).invokeSuspend(Unit)
    }
}
