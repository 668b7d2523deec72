/*
 * Holds a String-returning lambda; toString prints the lambda object, not its result.
 */
package app.ui

data class EventTypeGetterParams(
    val eventTypeGetter:()->String
) {
    override fun toString(): String = "Params(eventTypeGetter=$eventTypeGetter)"
}
