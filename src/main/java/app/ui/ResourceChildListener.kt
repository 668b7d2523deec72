/*
 * Listens for child views attached to the controller's resource list. While enabledProvider
 * returns false, it records each child's adapter position in the controller's pendingIds.
 * Otherwise it looks up the matching data item and posts the controller, the position and the item
 * to the main thread. Detach events are ignored.
 */
package app.ui

import android.view.View
import com.ss.ugc.android.editor.base.resource.ResourceItem
import kotlin.jvm.internal.AwS135S0201000_8

class ResourceChildListener(
    val controller: VideoAnimController2,
    val enabledProvider: Function0<Boolean>
) : ChildAttachListener5 {
    override fun onChildAttached(view: View) {
        // Returns early when there is no resource list or no RecyclerView.
        val recyclerView = this.controller.resourceListProvider.invoke()?.recyclerView ?: return
        val adapterPosition = recyclerView.getChildAdapterPosition(view)
        // While disabled, remember the position so it can be handled on the next refresh
        if (!this.enabledProvider.invoke()) {
            this.controller.pendingIds.add(adapterPosition)
            return
        }
        val adapter = this.controller.resourceListProvider.invoke()?.resourceListAdapter ?: return
        // A null result posts nothing, for example for RecyclerView's NO_POSITION of -1. A
        // non-null item must be a ResourceItem, or the cast throws.
        val obj = ListUtils17.getOrNull(adapterPosition, adapter.getDataList())
        if (obj != null) {
            val controller = this.controller
            MainThreadRunner.postOnMainThread(0L, AwS135S0201000_8(controller, adapterPosition, obj as ResourceItem, 9))
        }
    }

    override fun onChildDetached(view: View) {
    }
}
