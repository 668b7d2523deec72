/*
 * Immutable value pairing an index, an untyped tab and an optional callback.
 */
package app.ui

data class BottomTabChangedIndexEvent(
    val toIndex: Int,
    val toTab: Any?,
    val relayoutTabHost: (() -> Unit)?,
)
