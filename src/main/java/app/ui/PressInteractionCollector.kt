/*
 * Passes each interaction from the source to a SwitchCollector built with a new empty list, the
 * isPressed holder and the constant 0xA.
 */
package app.ui

import Y.SwitchCollector

class PressInteractionCollector(
    private val source: CoverSource,
    private val isPressed: MutableValueHolder<Boolean>
) {
    suspend fun run() {
        val result = ArrayList<Any>()
        source.interactions().collect(SwitchCollector(result, isPressed, 0xA))
    }
}
