/*
 * Generic presenter base that extends UISlotComponent with a lazily provided AudioRecordView2
 * state holder. Subclasses such as AudioRecordController2 read action guards, events and duration
 * signals from it.
 */
package app.ui

import ui.slot.UISlotComponent

abstract class BasePresenter5<
        API_COMPONENT : ComponentMarker,
        SCENE : BaseFragment2<STATE, ACTION>,
        STATE,
        ACTION>(
    sceneHost: SceneHost6,
    override val diContainer: DiContainer,
    private val panelManager: PanelEventDispatcher,
) : UISlotComponent<
        API_COMPONENT,
        SCENE,
        STATE,
        ACTION,
        >(sceneHost),
    DiContainerOwner {

    val stateHolder: AudioRecordView2 by lazy {
        provide(AudioRecordView2::class.java)
    }
}
