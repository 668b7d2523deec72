/*
 * UI state whose only property is Unit, so every instance compares equal.
 */
package app.ui

data class ExploreTabState(val state: Unit = Unit):UIState
