/*
 * Scene that renders the cameo overlay for a given action state inside the AIKit theme.
 */
package app.ui

import androidx.compose.runtime.Composable

class CameoOverlayContent : ComposeBaseScene<ActionState, Unit>() {
    @Composable
    override fun Content(state: ActionState, action: Unit) {
        AIKitTheme {
            CameoOverlay(state = state)
        }
    }
}
