/*
 * Asks requestInvoker for /sticker_panel_structure_redesign/social_avatar.png on the channel
 * stored in the instance. Each call to invoke goes through create to get a new instance bound to
 * the given completion. invokeSuspend then sets the caching and reuse flags on a new
 * RequestParams, fires the request and returns Unit without suspending.
 */
package app.ui

import X._07td
import X._0GeD
import com.bytedance.forest.model.RequestParams
import sio.a

@DebugMetadata(
    c = "com.ss.android.ugc.aweme.im.sdk.chat.feature.actionbar.resource.DMGeckoCommonChannelManager\$fetchCreationBannerSocialAvatar\$2",
    f = "DMGeckoCommonChannelManager.kt",
    l = [],
    m = "invokeSuspend"
)
class CreationBannerSocialAvatarFetchJob(
    val channel: String,
    completion: Continuation<Any?>?,
    val requestInvoker: ThreeArgCallback<String, RequestParams, Function1<ResourceResponse2, Unit>, SyncRequest>
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    override fun invokeSuspend(
        result: Any?
    ): Any? {
        TraceLogger.begin("DMGeckoCommonChannelManager@7bf7.fetchCreationBannerSocialAvatar\$2")
        _07td.LJFF()
        _0GeD.LIZIZ(result)
        val requestParams = RequestParams()
        // Every job in this set uses these same five settings and differs only in channel and
        // bundle, so a change to caching or reuse here usually needs the same change in the
        // sibling jobs.
        requestParams.disableBuiltin = true
        requestParams.resourceScene = ResourceType5.OTHER
        requestParams.enableRequestReuse = true
        requestParams.enableMemoryCache = true
        requestParams.enableCDNCache = true
        requestParams.channel = this.channel
        requestParams.bundle = "/sticker_panel_structure_redesign/social_avatar.png"
        this.requestInvoker.invoke("", requestParams) { it as ResourceResponse2 }
        val result2 = Unit
        TraceLogger.end("DMGeckoCommonChannelManager@7bf7.fetchCreationBannerSocialAvatar\$2")
        return result2
    }

    override fun create(result: Any?, `$completion`: Continuation<*>): Continuation<Unit> {
        return CreationBannerSocialAvatarFetchJob(this.channel, `$completion` as Continuation<Any?>, this.requestInvoker)
    }

    override operator fun invoke(
        p1: Any?,
        completion: Any?
    ): Any? {
        return (create(p1, completion as Continuation<*>) as a).invokeSuspend(Unit)
    }
}
