/*
 * Adapts a resource fetch to one callback: on success the list is stored in the presenter's
 * resourceItems and passed on, and on error null is passed.
 */
package app.ui

import com.ss.ugc.android.editor.base.resource.ResourceItem

class ResourceFetchCallback2(
    val holder: AigcCreatePanelPresenter,
    val callback: Function1<List<ResourceItem>?, Unit>
) : ResourceCallbackBase<ResourceItem>() {
    override fun onSuccess(list: List<ResourceItem>, hasMore: Boolean) {
        holder.resourceItems = list
        callback(list)
    }

    override fun onError(error: ResourceError) {
        callback(null)
    }
}
