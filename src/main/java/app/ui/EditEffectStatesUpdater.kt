/*
 * Reconciles the cursor widget's effect slot views with a fresh list of track slots, passed in
 * with a flag. In time-effect mode only the selected node's times are refreshed. Otherwise, stale
 * entries in effectSlotViews are updated, replaced or detached.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import com.bytedance.ies.nle.editor_jni.NLETrackSlot

class EditEffectStatesUpdater(
    private val vm: CoverSelectFragment2,
) : Function1<Pair<Boolean, List<NLETrackSlot>>, Unit> {
    override fun invoke(nodes: Pair<Boolean, List<NLETrackSlot>>) {
        val selectedView = vm.cursorWidget
        val allNode = nodes.second
        val selectFromTrack = nodes.first
        val slotViews = selectedView.effectSlotViews
        // Time-effect mode skips view reconciliation entirely and keeps the current selection.
        if (selectedView.isTimeEffect) {
            val info = selectedView.selectedNodeInfo
            val oldNode = info?.first ?: return
            // Returns without change when nothing is selected or the selected node's uuid is
            // absent from the new list.
            val newItem = allNode.firstOrNull { it.uuid == oldNode.uuid } ?: return
            oldNode.setStartTime(newItem.startTime)
            oldNode.setEndTime(newItem.endTime)
        } else {
            val todo = DialogHost4.collectSlots(selectedView.editorContext.timeline)
            val needRemove = ArrayList<NLETrackSlot>()
            needRemove.addAll(slotViews.keys)
            // needRemove starts as every known key. Each match is taken out, so what remains
            // afterward is stale.
            allNode.forEach { newSlot ->
                val oldView = needRemove.firstOrNull {
                    // Slots coming from the track are matched by id, all others by uuid.
                    if (selectFromTrack) it.id == newSlot.id else it.uuid == newSlot.uuid
                }
                // An invalid slot gets a fresh view even when matched; its old key stays in
                // needRemove and is removed below.
                if (oldView == null || NleModelUtils2.isSlotInvalid(newSlot)) {
                    val curFromEffect = todo.contains(newSlot)
                    val isFilterSlot = TimelineQueries.hasTimeCurve(newSlot)
                    val newView = EffectSlotView(newSlot, false, curFromEffect, isFilterSlot, selectedView.context, null, 0, selectedView.editorContext)
                    // TIME hides every new view, NORMAL hides time-curve slots, and DYNAMIC_LENS
                    // hides the rest.
                    when (selectedView.panelMode) {
                        PanelMode5.TIME -> ViewUtils5.setViewVisibility(newView, View.GONE)
                        PanelMode5.NORMAL -> if (isFilterSlot) {
                            ViewUtils5.setViewVisibility(newView, View.GONE)
                        }
                        PanelMode5.DYNAMIC_LENS -> if (!isFilterSlot) {
                            ViewUtils5.setViewVisibility(newView, View.GONE)
                        }
                        else -> {}
                    }
                    selectedView.addView(newView)
                    slotViews[newSlot] = newView
                } else {
                    oldView.setStartTime(newSlot.startTime)
                    oldView.setEndTime(newSlot.endTime)
                    needRemove.remove(oldView)
                }
            }
            // Detaches each stale view from its parent and drops its map entry.
            needRemove.forEach {
                val view = slotViews[it]
                if (view != null) {
                    val parent: ViewParent? = view.parent
                    if (parent is ViewGroup) {
                        ViewUtils5.removeFromParent(view, parent)
                    }
                }
                slotViews.remove(it)
                // If the removed slot was the selected one, the widget refreshes its selection.
                if (selectedView.selectedNodeInfo?.first?.uuid == it.uuid) {
                    selectedView.updateSelection()
                }
            }
            selectedView.requestLayout()
        }
    }
}
