/*
 * Consumer for the whole panel response. It fills both the category and asset adapters when assets
 * exist, or shows the empty state. It then sets the selected tab to null, meaning no category is
 * picked. It can report the first asset and then run the optional completion callback.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.edit.PhotoTemplateAsset
import com.ss.android.ugc.effectmanager.effect.model.AssetPanelModel

class PanelFetchCallback3<T>(
    val scene: PhotoTemplateScene,
    val selectFirst: Boolean,
    val fromCache: Boolean,
    val onFirstAsset: (PhotoTemplateAsset?) -> Unit,
    val onComplete: (() -> Unit)?
) : Consumer2<AssetPanelModel> {

    override fun accept(value: AssetPanelModel) {
        TraceLogger.begin("PhotoTemplateScene@59f2.fetchPanel\$1")
        PLog.logInfo("PhotoTemplateScene", "fetchPanel succeed")
        val panelView = scene.panelViewModel
        PLog.logVerbose(
            "PhotoTemplatePanelView",
            "updatePanel category_list:${value.category_list.size}, asset_list:${value.asset_list?.size}"
        )
        // Categories are only loaded together with a non-empty asset list; an empty list leaves
        // both adapters unchanged.
        if (!value.asset_list.isNullOrEmpty()) {
            panelView.setEmptyState(false)
            panelView.categoryAdapter.setData(value.category_list)
            panelView.assetAdapter.setData(
                checkNotNull(value.asset_list).map { PhotoTemplateUtils.toPhotoTemplateAsset(it) }
            )
        } else {
            panelView.setEmptyState(true)
        }
        // A null tab is published here, unlike the category callback, which publishes the fetched
        // category.
        scene.stateLiveData.setValue(
            SelectedTab(tab = null)
        )
        // onFirstAsset receives null when asset_list is null or empty.
        if (selectFirst || fromCache) {
            onFirstAsset(
                value.asset_list?.firstOrNull()?.run {
                    PhotoTemplateUtils.toPhotoTemplateAsset(this)
                }
            )
        }
        val complete = onComplete
        if (complete != null) {
            complete()
        }
        TraceLogger.end("PhotoTemplateScene@59f2.fetchPanel\$1")
    }
}
