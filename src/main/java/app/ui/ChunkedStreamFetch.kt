/*
 * Builds and sends one effect-panel request for a horizontal effects request. fetch resolves the
 * whitelist scene and reads the repository's effect configuration. It assembles query parameters
 * from common parameters and the request's trending, favorite and recent settings, and adds an
 * allow-list filter when a scene applies. It then merges those parameters with the caller's extra
 * parameters and hands everything to the shared PanelRequestManager under this panel ID.
 */
package app.ui

import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.ss.android.ugc.aweme.sticker.repository.params.HorizontalEffectsFetcherRequest
import app.sticker.StickerPanelRepository

class ChunkedStreamFetch (
    val request: HorizontalEffectsFetcherRequest,
    private val stickerPanelRepository: StickerPanelRepository,
    insertParam: EffectStreamSensitiveParams,
    extraParams: Map<String, String>,
    panelId: String
) {

    private val mFetchParams =
        insertParam

    private val mExtraParams = extraParams

    private val mPanelId = panelId

    fun fetch() {
        // Without an explicit scene, the scene provider decides when the whitelist is enabled.
        val whitelistScene = if (stickerWhiteListEnabled() && request.whitelistScene == -1) stickerPanelRepository.sceneProvider?.sceneId() ?: 0 else request.whitelistScene
        val effectConfiguration = stickerPanelRepository.content.effectConfiguration
        // Throws IllegalArgumentException when either the configuration or its effectConfig is
        // null, before any parameter is built.
        val effectConfig = effectConfiguration?.effectConfig ?: run {
            "Required value was null.".let {
                throw IllegalArgumentException(it)
            }
        }
        // copy leaves the stored insertParam unchanged, so repeated fetch calls each resolve the
        // scene again.
        val fetchParams = mFetchParams.copy(whitelistScene = whitelistScene)
        val builder = ParamsBuilder<String, String>()
        builder.putAll(CommonParamsBuilder.commonParams(effectConfig, true))
        builder.put("trending", request.trending.toString())
        builder.put("favorite", request.favorite.toString())
        builder.put("recent", request.recent.toString())
        val favoriteType = request.favoriteType
        if (favoriteType != null) {
            builder.put("favorite_type", favoriteType)
        }
        val recentType = request.recentType
        if (recentType != null) {
            builder.put("recent_type", recentType)
        }
        builder.put("recent_effects_limit", request.recentEffectsLimit.toString())
        // A scene of 0 means no filter, so allow_list is sent only for a nonzero scene.
        if (whitelistScene != 0) {
            builder.put(
                "allow_list",
                GsonProtectorUtils.toJson(
                    stickerPanelRepository.lazyDefaults.value,
                    FilterRequestFactory.createFilterRequest(whitelistScene)
                )
            )
        }
        val params = ParamsMerger(mExtraParams).merge(builder.build())
        // The merged map is computed once above, and the lambda returns that same map.
        PanelRequestManager.instance.fetch(
            fetchParams,
            stickerPanelRepository.configProvider,
            stickerPanelRepository.lazyEffectsHolder.value,
            mPanelId,
            { params }
        )
    }
}
