/*
 * Builds and tears down the pages of a sticker pager. The favorite and Recents panels are cached
 * in fields when destroyed and reused. Category panels are created anew and dropped from panels.
 * getItemPosition returns POSITION_NONE, so every data change rebuilds all pages. selectPanel
 * deactivates the previously selected panel and activates the one whose title matches.
 * instantiateItem calls it again when the selected page is created later.
 */
package app.ui

import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.viewpager.widget.PagerAdapter
import com.bytedance.android.live.effect.sticker.data.StickerEffectViewModel
import com.bytedance.mt.protector.impl.collections.ListProtector

/**
 * Pager adapter holding one panel per sticker tab (favorite, recents and regular categories).
 */
class EffectAdapter(
    val key: String,
    val scope: LifecycleCoroutineScope,
    val viewModel: StickerEffectViewModel,
    val callback: EffectListener?,
    val selectedEffect: EffectSelectCallback
) : PagerAdapter() {

    val items = mutableListOf<EffectItemState>()
    /**
     * Category panels leave this list on destroy; cached favorite and Recents panels stay in it.
     */
    val panels = mutableListOf<StickerDialogBase>()
    var selectedPosition: Int? = null
    /**
     * Holds whichever panel the last selectPanel call found by title, or null.
     */
    var searchPanel: StickerDialogBase? = null
    var recentsPanel: StickerDialogBinding? = null
    var favoritePanel: FavoriteStickerSingleSelectorView? = null

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        if (obj is StickerDialogBase) {
            obj.onUnbind()
            ViewUtils2.removeFromParent(obj.view, container)
        }
        // Objects of any other type are neither removed nor cached.
        when (obj) {
            is CategoryDialogBinding -> panels.remove(obj)
            is FavoriteStickerSingleSelectorView -> favoritePanel = obj
            is StickerDialogBinding -> recentsPanel = obj
            else -> return
        }
    }

    override fun getItemPosition(obj: Any) = POSITION_NONE

    override fun getCount() = items.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val data = ListProtector.get(items, position)
        val panel = when {
            // Checked in order: an item named "favorite" gets the favorite panel even if its title
            // is "Recents".
            data.name == "favorite" ->
                favoritePanel ?: FavoriteStickerSingleSelectorView(
                    container,
                    scope,
                    viewModel,
                    callback,
                    selectedEffect
                )

            data.title == "Recents" ->
                recentsPanel ?: StickerDialogBinding(container, scope, viewModel, callback, selectedEffect)

            else -> CategoryDialogBinding(container, scope, viewModel, callback, selectedEffect)
        }
        // Reused panels are bound again here, so they always show the current item.
        panel.bindItem(data, key)
        container.addView(panel.view)
        // Guards against duplicates, since cached panels never leave the list.
        if (panel !in panels) panels.add(panel)
        // Covers selection that happened before this page existed.
        selectedPosition?.let { if (position == it) selectPanel(position) }
        return panel
    }

    override fun isViewFromObject(view: View, obj: Any) =
        if (obj is StickerDialogBase) obj.view == view else false

    fun selectPanel(position: Int) {
        // Indices at or past the end are reported with the item list and a stack trace, then
        // ignored.
        if (position >= items.size) {
            val category = hashMapOf<String, Any>(
                "error_type" to "onPanelSelected_IndexOutOfBoundsException"
            )
            val extra = hashMapOf<String, Any>(
                "position" to position,
                "dataList" to items.joinToString(","),
                "error_stack" to Log.getStackTraceString(Exception())
            )
            Lgr.reportEvent("ttlive_quality_stability_error", category, null, extra)
            return
        }
        if (searchPanel != null) {
            if (searchPanel?.panelPosition != position) {
                // Moving to another position deactivates the old panel and clears its position, so
                // a later return reactivates it.
                if (searchPanel?.isActive == true) {
                    searchPanel?.isActive = false
                }
                searchPanel?.panelPosition = null
            }
        }
        // If no panel has this title yet, the steps below do nothing but selectedPosition is still
        // stored.
        searchPanel =
            panels.firstOrNull { it.item?.title == ListProtector.get(items, position).title }
        selectedPosition = position
        // onActivate runs only for an inactive panel. Selecting 2 twice leaves panelPosition 2, so
        // the second call changes nothing.
        if (searchPanel?.panelPosition != selectedPosition) {
            if (searchPanel?.isActive == false) {
                searchPanel?.onActivate()
                searchPanel?.isActive = true
            }
            searchPanel?.panelPosition = position
        }
    }
}
