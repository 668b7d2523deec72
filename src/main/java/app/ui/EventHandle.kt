/*
 * Pairs an event type with the callback to run for it.
 */
package app.ui

data class EventHandle(val eventType: StateEvent3, val callBack: (Any) -> Unit)
