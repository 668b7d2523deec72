/*
 * Holds the do-not-disturb flag as a ValueHolder2 of Boolean.
 */
package app.ui

data class DndState(
    val isDoNotDisturbModeEnabled: ValueHolder2<Boolean>
)
