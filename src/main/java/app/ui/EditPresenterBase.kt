/*
 * Base for edit presenters that exposes a DiContainer and resolves the EditorContext2 player
 * component once, on first access.
 */
package app.ui

import ui.slot.UISlotComponent

abstract class EditPresenterBase<API_COMPONENT, SCENE, STATE, ACTION>(
    sceneHost: SceneHost6,
    private val containerHolder: DiContainer
) : UISlotComponent<API_COMPONENT, SCENE, STATE, ACTION>(sceneHost),
    DiContainerOwner where API_COMPONENT : ApiComponent, SCENE : BaseFragment2<STATE, ACTION> {

    private val playerLazy = lazy { get(EditorContext2::class.java) }
    /**
     * Null when the container has no EditorContext2.
     */
    val playerComponent: EditorContext2? by playerLazy

    abstract override val diContainer: DiContainer
}
