/*
 * Wraps one Countable as a ListenerMarker2, printed as Single(slot=...).
 */
package app.ui

data class SingleSlot(val slot: Countable) : ListenerMarker2 {
    override fun toString(): String = "Single(slot=$slot)"
}
