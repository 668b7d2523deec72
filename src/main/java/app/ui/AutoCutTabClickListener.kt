/*
 * Handles category changes in the auto-cut panel. Every change is passed on to the panel's
 * onTabChange action first. Only when the tab feature is enabled and the trigger is "click" does
 * it continue. It then loads the themes of lastCategory into the theme adapter. Finally it either
 * selects and scrolls to the pending theme or clears the selection and scrolls back to the start.
 */
package app.ui

import androidx.recyclerview.widget.LinearLayoutManager
import com.ss.android.ugc.aweme.creative.model.AutoCutCategory

class AutoCutTabClickListener(val panel: AutoCutPanelFragment) : CategoryChangeListener {

    override fun onCategoryChanged(category: AutoCutCategory?, lastCategory: AutoCutCategory?, trigger: String) {
        val actions = panel.getActions() as AutoCutPanelActions
        actions.onTabChange.invoke(category, lastCategory, trigger)
        if (AutoCutTabUtils.isAutoCutTabEnabled() && trigger == "click") {
            // The panel's selectedCategory is set from lastCategory, not from the new category
            // argument.
            panel.selectedCategory = lastCategory

            // With no theme list stored for lastCategory, nothing more happens: the adapter, the
            // selection and the scroll are left as they were.
            val themes = panel.categoryThemes[lastCategory] ?: return
            panel.themeAdapter.submitThemes(themes)

            // findCategoryAt maps panel.pendingPosition to a category and an index within it; the
            // index is used only when that category matches lastCategory.
            val (targetCategory, targetPosition) = panel.findCategoryAt(panel.pendingPosition)
            if (targetCategory == lastCategory) {
                panel.themeAdapter.selectPosition(targetPosition)
                val recyclerView = panel.categoryRecyclerView
                val layoutManager = recyclerView?.layoutManager
                if (layoutManager is LinearLayoutManager) {
                    val offset80 = DimensionUtils.roundToInt(DpConverter.dpToPx(80))
                    // Example: a 1080 px wide list at density 3 gives 1080 - 240 - 48 = 792, so
                    // the offset passed below is 396 px.
                    val totalWidth = (panel.categoryRecyclerView?.width ?: 0) - offset80 - DimensionUtils.roundToInt(DpConverter.dpToPx(16))
                    // Keep the selected theme centered in the list
                    layoutManager.scrollToPositionWithOffset(targetPosition, totalWidth / 2)
                }
            } else {
                val adapter = panel.themeAdapter
                val oldPos = adapter.selectedPosition
                // Clearing the selection to -1 and then notifying the old position redraws the
                // previously selected theme as unselected.
                adapter.selectedPosition = -1
                adapter.notifyItemChanged(oldPos)
                adapter.notifyItemChanged(adapter.selectedPosition)
                panel.categoryRecyclerView?.scrollToPosition(0)
            }
        }
    }
}
