/*
 * Exposes a toolbar state that is built once at construction and never updated here. It wraps a
 * click function around the component injected from diContainer, and rendering uses only the
 * state's visible flag.
 */
package app.ui

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class RevealShootButtonView(override val diContainer: DiContainer) :
    ToolbarItem<RevealShootButtonState>, DiContainerOwner {

    private val revealShootApi: RevealDualCameraShootApi by injectComponent(
        diContainer,
        RevealDualCameraShootApi::class.java,
        null
    )

    override val state: StateFlow<RevealShootButtonState> =
        MutableStateFlow(
            RevealShootButtonState(
                ClickShootFunction(revealShootApi)
            )
        ).asStateFlow()

    @Composable
    override fun render(state: RevealShootButtonState) {
        RevealStoryIcon(visible = state.visible)
    }
}
