/*
 * Slot component that is its own MuteControl and apiComponent. State starts muted, and setMuted
 * copies the flag into state through updateState. The view is built by the injected
 * AICreateEntryBuilder from parentScene whenever the view factory runs.
 */
package app.ui

import ui.slot.UISlotComponent

class NavigatorScene(
    var parentScene: SceneHost6,
    override val diContainer: DiContainer,
    val navigator: AICreateEntryBuilder
) : UISlotComponent<MuteControl, Any, BooleanWrapperA, ActionPair3>(parentScene), MuteControl,
    DiContainerOwner {

    override val apiComponent: ApiComponent get() = asNavigator()

    fun asNavigator(): MuteControl = this

    override fun setMuted(muted: Boolean) {
        updateState { copy(isMuted = muted) }
    }

    override fun createViewFactory(): () -> ActionPair3 = {
        navigator.create(parentScene)
    }

    override fun createStateFactory(): () -> BooleanWrapperA = {
        BooleanWrapperA(isMuted = true)
    }
}
