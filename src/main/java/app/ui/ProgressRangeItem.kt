/*
 * Defines a range item over two progress values that subscribes a listener to the given tracker
 * when constructed.
 */
package app.ui

import kotlin.jvm.internal.AwS628S0100000_32

/**
 * The base receives start twice, before and after end.
 */
class ProgressRangeItem(
    start: ProgressValue,
    end: ProgressValue,
    onRangeChanged: (ProgressValue, ProgressValue) -> Unit,
    progressHandle: AnimationTracker
) : RangeItemBase<ProgressValue>(onRangeChanged, start, end, start) {
    
    init {
        val listener = AwS628S0100000_32(this, 65)
        progressHandle.listeners.add(listener)
    }
}
