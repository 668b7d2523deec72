/*
 * Adapter for GuideScene2's list: each item config gets a new PanelItemHolder built from the
 * inherited lifecycleOwner and the shared context, store and callbacks. Any holder can refresh the
 * whole adapter through notifyChanged.
 */
package app.ui

import android.view.View
import app.event.ToolbarItemConfig
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext

class PanelItemFactory(scene: GuideScene2, private val shortVideoContext: ShortVideoContext, private val itemStore: TipItemStoreApi, private val recordMode: RecordMode3, private val touchCallback: () -> Unit, private val extraViews: List<View>?) : ItemListStore(scene) {

    override fun createViewHolder(item: ToolbarItemConfig): ItemViewHolder25 {
        return PanelItemHolder(lifecycleOwner, shortVideoContext, itemStore, touchCallback, extraViews) { notifyChanged() }
    }
}
