/*
 * Scene that shows the cameo action sheet for an avatar options action, wrapped in the AIKit
 * theme.
 */
package app.ui

import androidx.compose.runtime.Composable

class CameoActionContent : ComposeBaseScene<Unit, AITheaterProfileAvatarOptionsAction>() {
    @Composable
    override fun Content(state: Unit, action: AITheaterProfileAvatarOptionsAction) {
        AIKitTheme {
            CameoActionSheet(action = action)
        }
    }
}
