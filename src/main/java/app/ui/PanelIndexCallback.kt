/*
 * On a value callback, stores the target index (unless it is -1) and the time range in the edit
 * state, then runs a task for that state on the main thread.
 */
package app.ui

import kotlin.jvm.internal.AwS559S0100000_32

class PanelIndexCallback(
    val targetIndex: Int,
    val editState: EffectEditState3,
    val rangeStart: Long,
    val rangeEnd: Long
) : ValueCallback2 {
    override fun onValue(index: Int) {
        if (targetIndex != -1) {
            editState.selectedIndex = targetIndex
        }
        editState.timeRange = Pair(rangeStart, rangeEnd)
        MainHandlerUtils.runOnMain(AwS559S0100000_32(editState, 268))
    }
}
