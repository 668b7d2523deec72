/*
 * A UI slot component that also serves as a ResourcePanelView. Its showLoading, showEmpty and
 * showError calls are forwarded through sendEvent. Fresh LoadingStates and LoadingActions come
 * from the two factory lambdas. It keeps the view given to setView, and detachView calls detach on
 * it when one is set.
 */
package app.ui

import ui.slot.UISlotComponent

class ResourcePanelFragment (
    sceneHost: SceneHost3,
    override val diContainer: DiContainer
) :
    UISlotComponent<ResourcePanelView, EffectSheetFragment, LoadingStates, LoadingActions>(sceneHost),
    ApiComponentOwner, ResourcePanelView {

    @JvmField
    var view: Refreshable7? = null

    override val stateProvider: () -> LoadingStates = { LoadingStates() }
    override val callbackFactory: () -> LoadingActions = { LoadingActions() }

    override fun setView(view: Refreshable7) {
        this.view = view
    }

    fun detachView() {
        view?.detach()
    }

    override fun showLoading() {
        sendEvent { it.showLoading() }
    }

    override fun showEmpty() {
        sendEvent { it.showEmpty() }
    }

    override fun showError() {
        sendEvent { it.showError() }
    }

    companion object {
        const val MAX_ITEMS = 8
    }
}
