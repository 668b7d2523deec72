/*
 * On a successful group fetch, copies the group's filtered assets into the listener's
 * filteredAssets map, keyed by asset_id, but only when the listener is a
 * TemplateCategoryDataSource. It then clears the group's list so the same assets are not merged
 * twice. With duplicate ids, the last one wins.
 */
package app.ui

import tabdata.TemplateTabDataManager

class FilteredAssetCallback(
    private val manager: TemplateTabDataManager,
) : TemplateListener2 {
    override fun onError(error: Any?) {
        // no-op：只关心成功时的匹配关系更新
    }

    override fun onSuccess(group: TemplateGroup, list: List<*>) {
        val filteredAssetList = group.filteredAssetList ?: return
        val listener = manager.listener
        if (listener is TemplateCategoryDataSource) {
            listener.filteredAssets.putAll(filteredAssetList.asSequence().map {
                it.asset_id to it
            }.toMap())
        }
        group.filteredAssetList = null
    }

}
