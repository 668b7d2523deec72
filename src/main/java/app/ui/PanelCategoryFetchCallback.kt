/*
 * Consumer for one category's asset list. It fills the asset adapter or shows the empty state, and
 * marks that category as the selected tab. When the data came from cache, or the caller asked to
 * select the first entry, it reports the first asset. The optional completion callback runs last.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.edit.PhotoTemplateAsset
import com.ss.android.ugc.effectmanager.effect.model.AssetCategoryModel
import com.ss.android.ugc.effectmanager.effect.model.CategoryInfo

class PanelCategoryFetchCallback<T>(
    val scene: PhotoTemplateScene,
    val category: CategoryInfo,
    val fromCache: Boolean,
    val selectFirst: Boolean,
    val onFirstAsset: (PhotoTemplateAsset?) -> Unit,
    val onComplete: (() -> Unit)?
) : Consumer2<AssetCategoryModel> {

    override fun accept(value: AssetCategoryModel) {
        TraceLogger.begin("PhotoTemplateScene@59f2.fetchPanel\$3")
        PLog.logInfo("PhotoTemplateScene", "fetchPanelCategory succeed")
        val panelView = scene.panelViewModel
        PLog.logVerbose(
            "PhotoTemplatePanelView",
            "updatePanel, asset_list:${value.asset_list?.size}"
        )
        // An empty or null list only switches on the empty state; the adapter is not cleared.
        if (!value.asset_list.isNullOrEmpty()) {
            panelView.setEmptyState(false)
            panelView.assetAdapter.setData(
                checkNotNull(value.asset_list).map { PhotoTemplateUtils.toPhotoTemplateAsset(it) }
            )
        } else {
            panelView.setEmptyState(true)
        }
        // Published whether or not the category had assets.
        scene.stateLiveData.setValue(
            SelectedTab(tab = category)
        )
        // With an empty list, onFirstAsset still runs and receives null.
        if (fromCache || selectFirst) {
            onFirstAsset(
                value.asset_list?.firstOrNull()?.run {
                    PhotoTemplateUtils.toPhotoTemplateAsset(this)
                }
            )
        }
        // Runs after the tab state and the first-asset callback, so it sees the panel already
        // updated.
        val complete = onComplete
        if (complete != null) {
            complete()
        }
        TraceLogger.end("PhotoTemplateScene@59f2.fetchPanel\$3")
    }
}
