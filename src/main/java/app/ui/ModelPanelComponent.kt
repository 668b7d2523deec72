/*
 * Launches a sheet panel: it reuses a restored model or creates a new one, binds it to a freshly
 * created scene component, builds a SceneConfig and shows the sheet. A panel without a container
 * id becomes a standalone sheet on the resolved navigation scene. A panel with a container id
 * first replaces any scene already registered under the same tag inside parent. The returned
 * string is the component scene tag.
 */
package app.ui

import com.bytedance.scene.navigation.NavigationScene

/**
 * Base class for panel launcher classes that manage model lifecycle and scene setup
 */
abstract class ModelPanelComponent<I : EditorPanel, O : Any?> : PanelModelContract {
    var model: I? = null

    override fun getCachedResult(): Any? = null

    override fun restoreCache(cache: Any?) {
        val typed = cache as? EditorPanel ?: return
        @Suppress("UNCHECKED_CAST")
        model = typed as I
    }

    override fun isReusable(parent: SceneHost): Boolean = false

    override fun clear() {
    }

    override fun open(
        parent: SceneHost,
        state: EditorContext,
        listener: (Any?) -> Unit
    ): String {
        // The time is taken before the model is created, so openTime also covers model creation
        // and scene setup.
        val startTime = System.currentTimeMillis()

        // Create Model
        val panel = model ?: createModel(state)
        PanelTrackCollector.onPanelOpen(state, panel.name)
        panel.openTime = startTime
        panel.refreshCache()
        panel.markStart()

        // Create Scene Component
        val component = createScene().apply {
            bindModel(panel)
            parentHost = parent
        }
        // The resolved navigation scene is stored on the component before the branch below,
        // because the standalone case uses it as hostScene.
        component.sheetNavigationScene =
            NavigationHelper.resolveNavigationScene(parent, component.sheetNavigationScene)
        val navigationScene = component.sheetNavigationScene

        val bb = SceneConfig()
        val containerId = component.getContainerId()
        if (containerId == null) {
            bb.setSceneProvider { component }
            bb.sheet.onResultListener = { listener(it) }
            component.hostScene = component.sheetNavigationScene
        } else {
            // An existing scene with this tag is removed first, so the container does not end up
            // holding two components under one tag.
            parent.findSceneByTag(component.getSceneTag())?.let {
                parent.remove(it)
            }
            bb.setContainer(containerId, component, component.getSceneTag())
            bb.sheet.onResultListener = { listener(it) }
            component.hostScene = parent
        }
        bb.sheet.onDismissListener = {
        }
        bb.sheet.hostNavigationScene =
            NavigationUtils.getNavigationScene(parent)
        // configure runs only when the navigation scene has an activity, and it runs after the
        // listeners above are set, so a subclass can replace the dismiss listener.
        component.sheetNavigationScene?.mActivity?.let { component.configure(bb, it) }
        component.sheetConfig = bb.sheet
        // hostScene decides where the sheet appears: on the navigation scene in the standalone
        // case, otherwise inside parent.
        if (component.hostScene is NavigationScene) {
            bb.sheet?.showIn(navigationScene)
        } else {
            bb.sheet?.showIn(parent)
        }

        return component.getSceneTag()
    }

    abstract fun createModel(state: EditorContext): I

    abstract fun createScene(): BaseSheetPanelComponent<I, O>
}
