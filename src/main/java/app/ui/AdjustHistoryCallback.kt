/*
 * Reacts to adjust-history events by refreshing the scene preview and logging analytics for undo,
 * redo and newly recorded steps, and applies intensity changes to the scene, slider and item list.
 * Each history handler builds parameters from the scene's edit model, adds the item key under
 * "adjust_function" and the relevant level, then sends one tracking event.
 */
package app.ui

import kotlin.text.a0

class AdjustHistoryCallback(private val adjustScene: ImageAdjustScene) : SelectionListener {

    override fun onUndo(historyItem: Marker) {
        adjustScene.refreshPreview()

        val params =
            AdjustFunctionCollector.buildParams(adjustScene.getEditModel())
        params.putString(
            "adjust_function",
            a0.LJJJJL("adjust_item_", historyItem.text)
        )
        // For undo, the step's toValue is the level being left, so it is logged under
        // "adjust_level_from"; note that putValue takes the value before the key.
        params.putValue(
            AdjustItemKt.getLevel(historyItem.toValue, historyItem.text),
            "adjust_level_from"
        )
        EventTracker.trackEventAll(
            "adjust_undo",
            params.params
        )
    }

    override fun onRedo(historyItem: Marker) {
        adjustScene.refreshPreview()
        val params =
            AdjustFunctionCollector.buildParams(adjustScene.getEditModel())
        params.putString(
            "adjust_function",
            a0.LJJJJL("adjust_item_", historyItem.text)
        )
        params.putValue(
            AdjustItemKt.getLevel(historyItem.toValue, historyItem.text),
            "adjust_level_to"
        )
        EventTracker.trackEventAll(
            "adjust_redo",
            params.params
        )
    }

    override fun onSet(historyItem: Marker) {
        // Only onSet updates the item's marker here, using the value the step ends at.
        adjustScene.filterAdapter.setItemChecked(
            historyItem.text,
            AdjustItemKt.isSelected(historyItem.toValue, historyItem.text)
        )
        adjustScene.refreshPreview()
        val params =
            AdjustFunctionCollector.buildParams(adjustScene.getEditModel())
        params.putString(
            "adjust_function",
            a0.LJJJJL("adjust_item_", historyItem.text)
        )
        params.putValue(
            AdjustItemKt.getLevel(historyItem.fromValue, historyItem.text),
            "adjust_level_from"
        )
        params.putValue(
            AdjustItemKt.getLevel(historyItem.toValue, historyItem.text),
            "adjust_level_to"
        )
        EventTracker.trackEventAll("adjust_set", params.params)
    }

    override fun onTimeChanged(value: Float, event: String) {
        // The slider moves only when the changed key is the one currently shown, while the stored
        // intensity and the item marker are updated for any key.
        if (event == adjustScene.currentFilter) {
            adjustScene.strengthSlider.setScale(value)
        }

        adjustScene.putAdjustIntensity(value, event)
        adjustScene.filterAdapter.setItemChecked(event, AdjustItemKt.isSelected(value, event))
    }
}
