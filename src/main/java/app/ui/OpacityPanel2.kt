/*
 * Provides the opacity adjustment panel as a UI slot whose header state and actions come from the
 * injected panel context. On creation it resets the timeline's panel state. Each close event from
 * the panel navigator marks that panel closed again.
 */
package app.ui

import ui.slot.UISlotComponent

class OpacityPanel2(
    hostContext: SceneHost6,
    override val diContainer: DiContainer
) : UISlotComponent(hostContext), OpacityComponentApi, DiContainerOwner {

    val panelContext: OpacityPanelContext by diProvider()
    private val panelNavApi: PanelController2? by diProviderLite()
    val trackPanelApi: TimelineEditor2? by diProviderLite()

    override val panelFactory: () -> AdjustOpacityPanelHeaderSceneState = { panelContext.panelState }
    override val navFactory: () -> AdjustOpacityPanelHeaderSceneActions = { panelContext.actions }

    override fun getApiComponent(): ApiComponent = asPanelApi()

    fun closeTrackPanel() {
        trackPanelApi?.updateState {
            it.copy(isPanelOpened = false)
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Resets the initial value to 0.0 as well as the open flag.
        trackPanelApi?.updateState {
            it.copy(isPanelOpened = false, panelInitialValue = 0.0)
        }

        panelNavApi?.closeEvent()?.observe(this) {
            closeTrackPanel()
        }
    }

    fun asPanelApi(): OpacityComponentApi {
        return this@OpacityPanel2
    }
}
