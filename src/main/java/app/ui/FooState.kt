/*
 * UI state with a single Unit property, so all instances compare equal.
 */
package app.ui

data class FooState(val impression: Unit = Unit): UIState
