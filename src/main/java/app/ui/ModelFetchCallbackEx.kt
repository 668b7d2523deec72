/*
 * Receives fetched resource items and feeds them into PreloadReporter. Leaf items go straight into
 * resourceItems unless one with the same id is already there or the item is filtered. Child ids of
 * parent items are gathered for a second fetch handled by EffectListFetchCallback6, which then
 * sets the final fetchState.
 */
package app.ui

import com.ss.ugc.android.editor.base.resource.ResourceItem

class ModelFetchCallbackEx : InspirationResultCallback<ResourceItem> {
    override fun onStart() {
    }

    override fun onFetched(list: List<ResourceItem>, fromCache: Boolean) {
        val arrayList = ArrayList<String>()
        for (resourceItem in list) {
            // A parent item is never added itself: for A with children c1, c2 and B with none,
            // only B is added and c1, c2 are fetched.
            if (resourceItem.childResources.isNotEmpty()) {
                arrayList.addAll(resourceItem.childResources.map {
                    it.resourceId
                })
            } else {
                if (!PreloadReporter.resourceItems.any {
                        it.resourceId == resourceItem.resourceId
                    } && !ResourceItemFilter.isFiltered(resourceItem)) {
                    PreloadReporter.resourceItems.add(resourceItem)
                }
            }
        }
        // mask 13: only the second field is replaced
        PreloadReporter.result = EditorProEnterModeCopier.copy(PreloadReporter.result, null, true, null, null, 13)
        if (arrayList.isNotEmpty()) {
            PreloadReporter.getEffectManager().fetchEffectList(arrayList, "editor_pro_retouch", true, EffectListFetchCallback6())
        } else {
            // With no child ids there is no second fetch, so loading ends here.
            PreloadReporter.fetchState = 5
            PreloadReporter.notifyIfReady()
        }
    }

    override fun onError(resourceError: ResourceError) {
        PreloadReporter.fetchState = 3
        PreloadReporter.result = EditorProEnterModeCopier.copy(PreloadReporter.result, null, false, null, null, 13)
        PreloadReporter.notifyIfReady()
    }
}
