/*
 * A large panel scene for BaseEditorPanel whose state registry attaches this scene, while its
 * services use registerDefaults.
 */
package app.ui

class LargePanelScene : BaseTransitionScene<BaseEditorPanel, Unit>() {
    override fun getStateCallback(): Function1<ComponentRegistry4, Unit> = { it.attach(this) }

    override fun getServiceCallback(): Function1<ServiceRegistry14, Unit> = { it.registerDefaults() }

    override fun getPanelSize() = PanelSize.LARGE
}
