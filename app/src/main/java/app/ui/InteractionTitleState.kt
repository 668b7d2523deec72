/*
 * Immutable view state for a title, with optional content text, a CoHostMarker type and a
 * switch-animation config.
 */
package app.ui

data class InteractionTitleState(
    val currentContent: String? = null,
    val contentType: CoHostMarker? = null,
    val switchAnimConfig: ContentSwitchAnimConfig? = null
) : ViewState {

    companion object {
        /**
         * Copies the state with new contentType and switchAnimConfig values and keeps
         * currentContent; passing null clears either one.
         */
        fun InteractionTitleState.withChanges(
            contentType: CoHostMarker?,
            switchAnimConfig: ContentSwitchAnimConfig?
        ) = copy(contentType = contentType, switchAnimConfig = switchAnimConfig)
    }
}
