/*
 * Reports which bottom panel is open and passes panel state through the editor context. The panel
 * name lives in local LiveData, while the bounce event and showing flag are read from and posted
 * to the state store under string keys. closeCurrentPanel and hasPanel find the navigation scene
 * by tag and inspect its current scene.
 */
package app.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bytedance.scene.navigation.NavigationScene

class EditorProPanelNavigator(private val sceneHost: SceneHost, private val diContainer: DiContainer) :
    BottomPanelState() {

    private val panelNameLiveData = MutableLiveData<String>()
    private val editorContext: EditorContext? by lazy { diContainer.resolve(EditorContext::class.java, null) }

    /**
     * Returns false when no name is set, the scene is missing, or the current scene is not a
     * BasePanelScene; otherwise returns the closePanel result.
     */
    override fun closeCurrentPanel(): Boolean {
        panelNameLiveData.value ?: return false
        return (sceneHost.findSceneByTag("EditorProPanelNavigationScene") as NavigationScene?)
            ?.currentScene
            ?.let { it as? BasePanelScene<*, *> }
            ?.closePanel() ?: false
    }

    override fun getCurrentPanelScene(): SceneHost? {
        val pannelScene = sceneHost.findSceneByTag("EditorProPanelNavigationScene") as NavigationScene?
        return pannelScene?.currentScene as? SceneHost
    }

    /**
     * These keys must match the ones that setBounceEvent and setBottomPanelShowing post under.
     */
    override fun getBounceEvent(): LiveData<PanelBounceEvent>? =
        editorContext?.getStateStore()?.getLiveData("panel_bounce_event") as LiveData<PanelBounceEvent>?

    override fun isBottomPanelShowing(): LiveData<Boolean>? =
        editorContext?.getStateStore()?.getLiveData("is_bottom_panel_showing") as LiveData<Boolean>?

    override fun getPanelName(): LiveData<String> = panelNameLiveData

    override fun hasPanel(): Boolean {
        // True only when a name is set and the current scene is a BasePanelScene.
        panelNameLiveData.value ?: return false
        return (sceneHost.findSceneByTag("EditorProPanelNavigationScene") as NavigationScene?)
            ?.currentScene.let { it as? BasePanelScene<*, *> } != null
    }

    override fun setBounceEvent(bounceEvent: PanelBounceEvent) {
        editorContext?.let { EditorContextUtils.postState(it, "panel_bounce_event", bounceEvent) }
    }

    override fun setBottomPanelShowing(isShowing: Boolean) {
        editorContext?.let { EditorContextUtils.postState(it, "is_bottom_panel_showing", isShowing) }
    }

    override fun setPanelName(panelName: String) {
        panelNameLiveData.value = panelName
    }
}
