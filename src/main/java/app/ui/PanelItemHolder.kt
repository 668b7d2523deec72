/*
 * Binds one toolbar item view. After the base holder binds the config, it finds the store item of
 * the same type, preloads it for the current video context and hands the icon view to a
 * BaseEntranceComponent listener. TipActionHandler receives the store, touch callback and
 * state-update callback.
 */
package app.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.event.ToolbarItemConfig
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext

class PanelItemHolder(owner: LifecycleOwner, private val shortVideoContext: ShortVideoContext, private val itemStore: TipItemStoreApi, touchCallback: () -> Unit, extraViews: List<View>?, stateUpdate: () -> Unit) : ToolbarItemHolder2(owner, extraViews, TipActionHandler(itemStore, touchCallback, stateUpdate, shortVideoContext)) {

    override fun bindConfig(k: ToolbarItemConfig) {
        super.bindConfig(k)
        // A type the store does not know skips both the preload and the view binding.
        itemStore.findItem(k.typeInfo.getType())?.let { item ->
            PreloadHelper3.preloadItem(shortVideoContext, item)
            item.itemListener?.let { listener ->
                if (listener is BaseEntranceComponent) {
                    listener.bindView(getIconView(), item)
                }
            }
        }
    }
}
