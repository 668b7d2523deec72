/*
 * Pairs the states before and after a change with the event that caused it.
 */
package app.ui

data class StateChange<S, E>(
    val previous: S,
    val current: S,
    val cause: E
)
