/*
 * Serves a bridge call that shares the current minis to a user through the internal share service.
 * shareToUser gathers the share fields, a query string and a video or channel URL on the calling
 * thread, then launches a background coroutine. The coroutine builds a target URL, fetches a
 * content payload through the meta service and passes it, with a scene and a logging bundle, to
 * the share service. The block is either handed to onShareFinished with the share result or failed
 * through BridgeCallbacks with a message naming the failed step. Exceptions in the coroutine go to
 * CompletionExceptionHandler together with the same block.
 */
package app.ui

import android.os.Bundle
import com.bytedance.lynx.hybrid.webkit.WebKitView
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.minis.api.IMinisApiService
import com.ss.android.ugc.aweme.minis.model.ContentPbResponse
import com.ss.android.ugc.aweme.minis.model.NetworkResponse
import com.ss.android.ugc.aweme.minis.request.IMetaServiceApi
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MinisShareToUserHandler : BaseMinisBridgeHandler<MinisShareParams, ShareResult>() {
    /**
     * The meta service is resolved the first time a coroutine uses it, then reused by later shares
     * on this handler instance.
     */
    val metaApiLazy: Lazy<IMetaServiceApi> = lazy { pluggableImpl<IMetaServiceApi>() }

    override fun handle(
        params: MinisShareParams,
        block: CompletionBlock<ShareResult>,
        bridgeContext: BridgeContext
    ) {
        shareToUser(params, block)
    }

    fun shareToUser(params: MinisShareParams?, block: CompletionBlock<ShareResult>) {
        val page = MinisRecentInstances.getRecentScreenProtection()
        val bridgeSdkContext = IBridgeSdkContext
        val miniHost = bridgeSdkContext?.getService(StageSource::class.java)?.getStageHandle()
        if (page != null && params != null) {
            val queryParams = params.getQueryParams()
            val shareParams = MinisShareAppMessageInfo(
                params.getTemplateType()?.toInt(),
                params.getTitle(),
                params.getSubtitle(),
                params.getImageUrl(),
                params.getClientKey(),
                queryParams
            )
            val activity = MinisRecentInstances.getCurrentActivity()
            // Entries are joined with "&" by their own string form. For standard map entries this
            // is key=value, so {a=1, b=2} gives "a=1&b=2", and values are not URL-encoded. A null
            // map gives a null string.
            val queryParam = queryParams?.entries?.joinToString(separator = "&", prefix = "", postfix = "")
            var videoUrl: String? = ""
            // For mini-game ids the URL is the host stage channel. For other ids it is the URL of
            // the recent kit view, or null when that view is not a WebKitView.
            if (StreamTypeChecker.isMgStream(shareParams.minisId)) {
                videoUrl = miniHost?.getChannel()
            } else {
                val kitView = MinisRecentInstances.getRecentSparkView()?.getKitView()
                videoUrl = if (kitView is WebKitView) {
                    kitView.url
                } else {
                    null
                }
            }
            val coroutineExceptionHandler = CompletionExceptionHandler(CoroutineExceptionHandler.Key, block, activity)
            CoroutineScope(CoroutineDispatchers.background + coroutineExceptionHandler).launch {
                val api = pluggableSpi(IMinisApiService::class.java)
                if (api == null) {
                    return@launch
                }
                // buildUrl cannot be null past this line, so the later isNullOrEmpty check only
                // rejects an empty string.
                val buildUrl = api.buildUrl(params.getClientKey() ?: "", params.getOpenid()) ?: return@launch
                var contentPbResp = NetworkResponse<ContentPbResponse>(null, -1, false, null, false)
                val metaService = metaApiLazy.value
                // the collection id is only sent together with an image url
                val collectionId = if (shareParams.imageUrl != null) {
                    videoUrl
                } else {
                    null
                }
                val status = if (StreamTypeChecker.isMgStream(shareParams.minisId)) {
                    "mini_game"
                } else {
                    "short_drama"
                }
                // linkedMapOf keeps the insertion order minisID, collectionID, minisType in the
                // map that is serialized.
                val miniMetaInfo = linkedMapOf(
                    "minisID" to shareParams.minisId,
                    "collectionID" to collectionId,
                    "minisType" to status
                )
                val content = metaService.getContentPbForDMShare(
                    shareParams.minisId,
                    shareParams.title,
                    shareParams.subtitle,
                    videoUrl,
                    shareParams.imageUrl,
                    queryParam,
                    GsonHelper.toJson(miniMetaInfo),
                    if (shareParams.imageUrl != null) 1 else 0,
                    shareParams.templateType ?: 0,
                    params.getPath()
                )
                // onSuccess stores the response, errors go to FetchContentPbRetryErrorHandler, and
                // await suspends until a result is available. Its data is then checked below.
                val contentRes = NetworkUtils.wrap(content)
                    .onSuccess { contentPbResp = it }
                    .onError(FetchContentPbRetryErrorHandler.INSTANCE)
                    .await()
                val innerShareParams = contentRes.data
                // A missing data object or contentPb falls through to "data fetch error". A
                // non-null payload with an empty URL or an empty payload ends at "get msg error".
                if (innerShareParams != null) {
                    val contentPb = innerShareParams.contentPb
                    if (contentPb != null) {
                        // A missing scene is passed on as an empty string.
                        val scene: String = innerShareParams.scene ?: ""
                        if (!buildUrl.isNullOrEmpty() && contentPb.length != 0) {
                            val sharePid = "game_page"
                            // These fixed logging values are attached to every share this handler
                            // sends, whatever the minis type.
                            val eventType = Bundle().apply {
                                ViewUtils.putString("enter_from", sharePid, this)
                                ViewUtils.putString("enter_method", "minis_game_share", this)
                                ViewUtils.putString("panel_source", "card_panel", this)
                                ViewUtils.putString("content_type", "minis", this)
                                ViewUtils.putString("minis_content_type", "game", this)
                            }
                            val extra2 = IBridgeSdkContext
                            if (extra2 != null) {
                                val context = extra2.getContext()
                                if (context != null) {
                                    InternalShareApiHolder.getApi().getInternalShareService()
                                        .share(buildUrl, context, contentPb, scene, eventType) {
                                            // The share result is passed together with the bridge
                                            // block to onShareFinished.
                                            onShareFinished(block, it)
                                        }
                                }
                            }
                            return@launch
                        }
                        BridgeCallbacks.fail(block, 0, "get msg error")
                        return@launch
                    }
                }
                BridgeCallbacks.fail(block, 0, "data fetch error")
            }
        } else {
            // Fails synchronously without launching a coroutine when there is no recent page or no
            // params.
            BridgeCallbacks.fail(block, 0, "current page container not minis")
        }
    }
}
