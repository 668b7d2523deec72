/*
 * Hosts the audio fade header fragment in a UI slot and wires its actions to panel services taken
 * from the DI container. Closing goes to the content API, and header states are read from it each
 * time stateProvider is called. Toolbar state changes update the undo, redo and full screen
 * toolbar actions. The same update runs with 0 when the component is destroyed.
 */
package app.ui

import ui.slot.UISlotComponent

class AudioFadePanelComponent(
    val parentScene: SceneHost6,
    override val diContainer: DiContainer
) : UISlotComponent<
        AudioFadeView,
        AudioFadeHeaderFragment,
        AudioFadeHeaderStates,
        AudioFadeHeaderActions
        >(parentScene), DiContainerOwner, AudioFadeView {
    // Both properties are resolved through the DI container by class, not at construction.
    val contentApi: AudioFadePanelContentApi by DiProvider.provide(diContainer, AudioFadePanelContentApi::class.java, null)
    val contextData: AudioFadePanelContext by DiProvider.provide(diContainer, AudioFadePanelContext::class.java, null)

    // Each call builds a new actions object, and its lambdas read contentApi and contextData only
    // when they run.
    override val actions: () -> AudioFadeHeaderActions = {
        AudioFadeHeaderActions(
            onCloseBtnClicked = { contentApi.closePanel() },
            changeConsoleBarBtnState = { updateToolbarActions(it) }
        )
    }

    override val stateProvider: () -> AudioFadeHeaderStates = {
        contentApi.getHeaderStates()
    }

    // Nothing happens when the context has no toolbar API; otherwise the same three actions are
    // always passed together with the given value.
    fun updateToolbarActions(i: Int) {
        contextData.toolbarApi?.let { store ->
            store.updateActions(
                arrayOf(
                    ToolbarAction4.UNDO,
                    ToolbarAction4.REDO,
                    ToolbarAction4.FULL_SCREEN
                ),
                i
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after the base teardown and passes 0 for the three toolbar actions.
        updateToolbarActions(0)
    }

    override fun setDismissCallback(function: () -> Unit) {
    }
}
