/*
 * Passes each interaction from the source to a SwitchCollector built with a new empty list, the
 * isDragged holder and the constant 8.
 */
package app.ui

import Y.SwitchCollector

class DragInteractionCollector(
    private val source: CoverSource,
    private val isDragged: MutableValueHolder<Boolean>
) {
    suspend fun run() {
        val result = ArrayList<Any>()
        source.interactions().collect(SwitchCollector(result, isDragged, 8))
    }
}
