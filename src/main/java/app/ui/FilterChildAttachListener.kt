/*
 * Reports filter_effect_show for each row attached while the page is visible, posting the report
 * to the main thread; rows attached while the page is hidden are only queued by position in
 * filterPosList.
 */
package app.ui

import android.view.View

class FilterChildAttachListener(val scene: CategoryPageImpl) : ClickListener {

    override fun onChildViewDetached(view: View) {
    }

    override fun onChildViewAttached(view: View) {
        val pos = scene.resourceListView?.recyclerView?.getChildAdapterPosition(view) ?: return
        if (!scene.isVisible) {
            scene.filterPosList.add(pos)
            return
        }
        val item = scene.resourceListView?.resourceListAdapter?.resourceItems?.getOrNull(pos)
            ?: return
        MainDispatcherLauncher.postOnMainThread(0) {
            scene.reportFilterEffect(item, scene.filterParams)
        }
    }
}
