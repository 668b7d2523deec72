/*
 * Calls callback with the received effects appended to its own list, unless the model or
 * beauty-list flag is false; null counts as passing. Afterward it always unregisters itself from
 * RetouchResManager.
 */
package app.ui

import com.ss.ugc.android.editor.base.resource.ResourceItem

class RetouchResultCollector(
    val resources: MutableList<ResourceItem>,
    val callback: (List<ResourceItem>) -> Unit
) : ResFetchListener {
    override fun onFetched(result: RetouchResFetchResult?, effects: List<ResourceItem>) {
        if (result?.isFetchAlgModelSuccess != false && result?.isFetchBeautyListSuccess != false) {
            resources.addAll(effects)
            callback(resources)
        }

        RetouchResManager.removeListener(this)
    }
}
