/*
 * Pairs a FilterBoxEventType with the Effect2 it concerns, as an immutable data value.
 */
package app.ui

data class FilterBoxActionEvent(val type: FilterBoxEventType, val data: Effect2)
