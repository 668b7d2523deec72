/*
 * Launches a canvas panel scene for a panel model and keeps one shared open-state entry per
 * launcher class. interceptOpen checks that entry and the function bar. When it lets an open
 * through, it marks the entry visible with the current activity's key and hides the full-screen
 * console action, and onClose shows that action again. open refreshes and times the model, hooks
 * transition updates, and pushes the scene with a callback that forwards results to the caller.
 */
package app.ui

import com.ss.android.ugc.gamora.editorpro.bottom.panel.base.BaseCanvasPanelRootScene
import com.ss.ugc.android.editor.components.base.api.IConsoleBarService

/**
 * Launches a [BaseCanvasPanelRootScene]; the open state is shared by all launchers of the same class.
 */
abstract class CanvasSceneLauncher<I : BaseEditorPanel, O> : PanelModelContract {
    companion object {
        @JvmField
        val cacheMap = HashMap<String, PanelState14>()
    }

    @JvmField
    var cachedResult: O? = null

    @JvmField
    var model: I? = null

    @JvmField
    val cacheEntry: PanelState14 = (this::class.java.canonicalName ?: "default").let { key ->
        synchronized(cacheMap) {
            cacheMap[key] ?: PanelState14().apply { cacheMap[key] = this }
        }
    }

    final override fun getResult(): Any? = cachedResult

    final override fun onClose() {
        findService(IConsoleBarService::class.java)?.consoleBar?.generate(ToolbarAction4.FULL_SCREEN, visible = true, callback = null)
    }

    final override fun interceptOpen(parent: SceneHost6): Boolean {
        val cacheEntry = cacheEntry ?: return false
        // Returns true when canvas style is off, when the entry is already visible, or when its
        // activityKey equals this activity's hashCode string.
        if (!CanvasStyleHelper.isCanvasStyleEnabled() || cacheEntry.isVisible || cacheEntry.activityKey == parent.requireActivity().hashCode().toString()) {
            return true
        }

        // A missing object container is thrown as an error rather than returned as an
        // interception.
        val objectContainer = SceneContainerUtils.getObjectContainer(parent)
            ?: throw IllegalStateException("objectContainer is null")

        val functionBar = FunctionBarApiHelper.get(objectContainer)?.getFunctionBar()
        if (functionBar != null && !functionBar.isClickable()) {
            ToolsLog.i("SingleInstanceIndicator", "function bar is not clickable")
            return true
        }

        val activity = parent.requireActivity()
        // The entry changes only on this path, which is the one that returns false.
        cacheEntry.isVisible = true
        cacheEntry.activityKey = activity.hashCode().toString()
        findService(IConsoleBarService::class.java)?.consoleBar?.generate(ToolbarAction4.FULL_SCREEN, visible = false, callback = null)
        return false

    }

    final override fun setInput(editorModel: Any?) {
        if (editorModel is BaseEditorPanel) this.model = editorModel as I
    }

    override fun open(parent: SceneHost6, scene: EditorSession, cb: (Any?) -> Unit): String {
        val start = System.currentTimeMillis()
        val model = this.model ?: createModel(scene)
        PanelTrackCollector.trackPanel(scene, model.name)
        // Unlike BaseSceneLauncher, the model's cache is refreshed before timing starts.
        model.refreshCache()
        model.startTime = start
        model.markStart()
        val dest = createScene().apply {
            this.panelModel = model
            model.onCreate()
            val resultHandler: (Any?) -> Unit = { cb(it as? O) }
            this.parentScene = parent
            // Transition updates reach onTransitionUpdate only when the animation is an
            // EffectPanelTransition.
            getAnimation()
                .let { it as? EffectPanelTransition }
                ?.updateHandler = { onTransitionUpdate() }

            this.navigationScene = NavigationHelper.resolve(parent, this.navigationScene)

            val callback: ActivityResultCallback2 = SceneResultCallback2(resultHandler).let {
                // With the flag on, the value of LLLLIIIILLL() must be non-null; null throws
                // IllegalArgumentException instead of dropping the callback as BaseSceneLauncher
                // does.
                if (SafFeatureFlags.isEnabled) CallbackResultScene(navigationScene.LLLLIIIILLL() ?: throw IllegalArgumentException("Required value was null."), it) else it
            }

            // The scene is pushed every time, with no check for a scene that is already current.
            navigationScene.LLLLLLZ(this, SceneOptionsBuilder().apply {
                resultCallback = callback
                popCurrent = true
                animation = getAnimation()
            }.build())
        }
        return dest.javaClass.simpleName
    }

    abstract fun createScene(): BaseCanvasPanelRootScene<I, O>

    abstract fun createModel(scene: EditorSession): I
}
