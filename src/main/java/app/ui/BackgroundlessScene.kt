/*
 * A default-size scene for AigcPromptEditPanel that produces a PromptEditResult; both registry
 * callbacks attach to this scene, and its root view is shown without a background.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

class BackgroundlessScene : BaseTransitionScene<AigcPromptEditPanel, PromptEditResult>() {
    @JvmField
    val defaultSize = PanelSize.DEFAULT

    override fun getStateCallback(): Function1<ComponentRegistry4, Unit> = { it.attach(this) }

    override fun getServiceCallback(): Function1<ServiceRegistry14, Unit> = { it.attach(this) }

    override fun getPanelSize() = defaultSize

    /**
     * Returns false, so BaseSceneLauncher.open gives this scene an immediate transition rather
     * than getOpenAnimation().
     */
    override fun canClosePanel(): Boolean {
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ViewGroup {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        view.background = null
        return view
    }
}
