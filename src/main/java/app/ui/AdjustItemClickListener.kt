/*
 * Handles a tap on an adjust item by logging the click, making the chosen key current, setting the
 * strength slider's range, starting mark and value, and scrolling the list to the item. For the
 * enhance item it may also record a first default strength as a history step.
 */
package app.ui

import android.view.View
import kotlin.text.a0

class AdjustItemClickListener(private val adjustScene: ImageAdjustScene) : IndexCallback {

    override fun onIndexChanged(newIndex: Int) {
        // The key comes from the adapter's selectedKey rather than from newIndex, so the adapter
        // must update it before calling here, and newIndex only drives the scroll.
        val lastAdjustKey = adjustScene.filterAdapter.selectedKey
        val scale = AdjustItemKt.getDefaultIntensity(lastAdjustKey)
        val adjustIntensity =
            adjustScene.adjustMap.get(lastAdjustKey)?.intensity ?: scale

        val intRange = AdjustItemKt.getRange(lastAdjustKey)
        // Range ends are truncated toward zero, so for example -50.7 becomes -50.
        val min = intRange.first.toInt()
        val max = intRange.second.toInt()

        val params =
            AdjustFunctionCollector.buildParams(adjustScene.getEditModel())
        params.putString(
            "adjust_function",
            a0.LJJJJL(
                "adjust_item_",
                lastAdjustKey
            )
        )

        EventTracker.trackEventAll("adjust_click", params.params)

        adjustScene.currentFilter = lastAdjustKey

        adjustScene.strengthSlider.setActualRange(min, max)
        adjustScene.strengthSlider.setDrawBeginScale(scale)

        adjustScene.strengthSlider.setScale(adjustIntensity)

        // Enhance opened at zero strength gets a default strength once, recorded as an undoable step.
        if (lastAdjustKey == "adjust_item_enhance" && adjustIntensity == 0f) {
            // canUseCollage works as a once-only flag, so once it is set, later zero-strength
            // opens of enhance stay at zero.
            if (!adjustScene.canUseCollage) {
                adjustScene.strengthSlider.setScale(0.8f)
                adjustScene.putAdjustIntensity(0.8f, lastAdjustKey)
                adjustScene.canUseCollage = true

                val historyItem = Marker(
                    lastAdjustKey,
                    adjustIntensity,
                    0.8f
                )

                val history = adjustScene.filterSelectionState
                history.undoStack.addLast(historyItem)
                history.redoStack.clear()
                val listener = history.listener
                if (listener != null) {
                    listener.onSet(historyItem)
                }
            }
        }

        ViewUtils.setVisibility(View.VISIBLE, adjustScene.strengthSlider)
        adjustScene.filterList.smoothScrollToPosition(newIndex)
    }
}
