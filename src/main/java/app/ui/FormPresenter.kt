/*
 * A UI slot component that drives a ConfirmBottomScene. It supplies the scene factory, the initial
 * state and the callbacks, and turns each InboxView call into an immutable setState copy. Button
 * visibility is kept in two places: a per-button map written by showTab, and separate confirm and
 * reset flags written by hideTab. setUserInfo only stores the cancel callback for later use.
 */
package app.ui

import ui.slot.UISlotComponent

class FormPresenter(
    sceneHost: SceneHost6,
    override val diContainer: DiContainer,
    val isEditable: Boolean
) : UISlotComponent<InboxView, BaseFragment2<ConfirmBottomStates, ConfirmCallbacks>,
        ConfirmBottomStates, ConfirmCallbacks>(sceneHost),
    DiContainerOwner,
    InboxView {
    /**
     * Each getter returns a fresh lambda. The scene receives the isEditable value fixed at
     * construction.
     */
    override val sceneFactory: () -> BaseFragment2<ConfirmBottomStates, ConfirmCallbacks>
        get() = { ConfirmBottomScene(isEditable) }

    override val initialState: () -> ConfirmBottomStates
        get() = { ConfirmBottomStates() }

    override val initialCallbacks: () -> ConfirmCallbacks
        get() = { ConfirmCallbacks(this) }

    var cancelCallback: ToolbarCancelCallback? = null

    override fun setUserInfo(cancelCallback: ToolbarCancelCallback) {
        this.cancelCallback = cancelCallback
    }

    override fun setLoading(loading: Boolean) {
        setState {
            copy(isLoading = loading)
        }
    }

    override fun setEmptyView(config: BottomUIConfig) {
        setState {
            copy(baseUIConfig = config)
        }

    }

    override fun setTitle(title: String) {
        setState {
            copy(title = title)
        }
    }

    override fun showTab(button: ButtonAction, visible: Boolean) {
        // The new map is built from the state at call time, not inside the reducer
        val newMap = LinkedHashMap(currentState().btnVisible)
        newMap[button] = visible
        setState {
            copy(btnVisible = newMap)
        }
    }

    override fun hideTab(button: ButtonAction, visible: Boolean) {
        // Only CONFIRM and RESET change state. Any other action is ignored.
        when (button) {
            ButtonAction.CONFIRM -> {
                setState { copy(confirmVisible = visible) }
            }

            ButtonAction.RESET -> {
                setState { copy(resetVisible = visible) }
            }

            else -> {}
        }
    }
    companion object {
        const val FORM_SIZE = 8
    }
}
