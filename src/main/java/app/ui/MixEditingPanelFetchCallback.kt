/*
 * Receives the outcome of a panel asset fetch and writes it into the owning
 * MixEditingMaterialComponent. On success it updates loading and has-more state, stores the
 * request id, reports elapsed time, turns assets into typed material items, trims them to the
 * holder's limit and marks the panel ready. On failure it reports the error, then either resets
 * the host's loading state or, for an auto-retriable 10001 error, clears loading and sets
 * pendingRefetch on the host.
 */
package app.ui

import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.creative.model.edit.mixediting.MixEditingMaterialType

class MixEditingPanelFetchCallback(private val host: MixEditingMaterialComponent,
                                   private val startTimeMillis: Long,
                                   private val autoRetry: Boolean) : AssetPanelView {
    override fun showAssets(
        assetData: List<MixAsset>,
        extra: MixEditingFetchCategoryResultExtra,
    ) {
        // With the switch on, loading ends on every page and hasMore is published; otherwise
        // loading ends only once the last page arrives.
        if (LazyBoolSwitchM.isEnabled()) {
            host.isLoadingPanel.value = false
            host.hasMoreHolder.value = extra.hasMore
        } else {
            if (!extra.hasMore) host.isLoadingPanel.value = false
        }
        host.editModel.creativeModel.mixEditingModel.requestId = extra.requestId ?: ""
        val pendingMillis = System.currentTimeMillis() - startTimeMillis
        MixAssetHcUiEventReporter.reportFetchPanelResult(pendingMillis, errorCode = 0, errorTag = null, errorMsg = null) { host.editModel }
        // Assets lacking an original asset, or whose type maps to UNKNOWN_TYPE, are dropped; the
        // icon URL list falls back to the cover's.
        var assetList: List<MixEditingMaterialItem> = assetData
            .filter { it.originalAsset != null }
            .map {
                val originalAsset = it.originalAsset
                MixEditingMaterialItem(
                    TmlProfile.getMaterialType(originalAsset!!),
                    originalAsset.title,
                    UrlModel().apply {
                        urlList = originalAsset.`icon`?.url_list ?: originalAsset.`cover`?.url_list
                    },
                    originalAsset
                )
            }.filter {
                it.type != MixEditingMaterialType.UNKNOWN_TYPE
            }
        // An empty result leaves the previous list and panel-ready state untouched.
        if (assetList.isEmpty()) return
        assetList = assetList.limitTo(host.assetListHolder.getLimit())
        host.assetListHolder.value = assetList
        host.mixEditingAssetsApi.setPanelReady(true)
        MusicSourceManager.dispatchEvent(MixEditingShootEvent(host.editModel.mShootWay, host.editModel.creationId))
    }

    override fun onFailure(errorData: FetchErrorData) {
        host.logInfo("onFailure: errorData=$errorData")
        // Retry only when sync is enabled, this callback was built with autoRetry, and the error
        // code is 10001.
        val shouldAutoRetry = host.isSyncEnabled && autoRetry && errorData.errorCode == 10001
        val pendingMillis = System.currentTimeMillis() - startTimeMillis
        // 被取消的请求以 10001 上报，其余失败以 1 上报
        val finalErrorCode = if (shouldAutoRetry) 10001 else 1
        MixAssetHcUiEventReporter.reportFetchPanelResult(
            pendingMillis,
            errorCode = finalErrorCode,
            errorTag = errorData.errorCode,
            errorMsg = errorData.errorMessage,
        ) { host.editModel }
        if (!shouldAutoRetry) {
            host.resetLoadingState()
            return
        }

        MixAssetHcUiEventReporter.reportEnterPanel(
            System.currentTimeMillis(),
            EnterMethod.AUTO_SHOW,
        ) { host.editModel }
        ToolsLog.error(
            LogTags.ASSET_PANEL,
            "MixEditingMaterialComponent",
            "fetchPanelData onFailure because cancel"
        )
        host.isLoadingPanel.value = false
        host.pendingRefetch = true
    }
}
