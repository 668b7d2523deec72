/*
 * Holds optional screen orientation and container layout for card view state.
 */
package app.ui

data class NimbleCardUIState(
    val screenOrientation: Int? = null,
    val containerLayoutInfo: ContainerLayoutInfo? = null,
) : ViewState
