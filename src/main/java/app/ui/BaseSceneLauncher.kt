/*
 * Opens a transition scene for a panel model and sends the scene's result back through the
 * caller's callback. A model given through setInput is used first; otherwise open builds one with
 * createModel. open times and tracks the model, binds it to a new scene from createScene, and
 * pushes that scene unless the same scene or scene class is already current. Feature flags and
 * scene state choose the result callback and the transition.
 */
package app.ui

/**
 * Opens a [BaseTransitionScene] for its panel model.
 */
abstract class BaseSceneLauncher<I : BaseEditorPanel, O> : PanelModelContract {
    @JvmField
    var model: I? = null

    @JvmField
    var cachedResult: O? = null

    final override fun getResult(): Any? = cachedResult

    final override fun interceptOpen(parent: SceneHost6) = false

    final override fun setInput(editorModel: Any?) {
        // Input that is not a BaseEditorPanel is ignored, so any earlier model stays in place.
        if (editorModel is BaseEditorPanel) this.model = editorModel as I
    }

    final override fun open(parent: SceneHost6, scene: EditorSession, cb: (Any?) -> Unit): String {
        // Taken before createModel, so startTime also covers model creation.
        val start = System.currentTimeMillis()
        val model = this.model ?: createModel(scene)
        PanelTrackCollector.trackPanel(scene, model.name)
        model.startTime = start
        model.markStart()
        val dest = createScene().apply {
            this.panelModel = model
            model.onCreate()
            val resultHandler: (Any?) -> Unit = { cb(it as? O) }
            this.parentScene = parent
            this.navigationScene = NavigationHelper.resolve(parent, this.navigationScene)
            // If we're currently on this scene, don't launch it again.
            if (navigationScene.LLLLIIIILLL() == this) return javaClass.simpleName
            // A different instance of the same class on top also prevents the push, and onShown is
            // then not called.
            if (navigationScene.LLLLIIIILLL()?.javaClass?.canonicalName != javaClass.canonicalName) {
                val callback: ActivityResultCallback2? = if (SafFeatureFlags.isEnabled) {
                    navigationScene.LLLLIIIILLL()?.let { current ->
                        ScopedSceneResultCallback(current, resultHandler)
                    }
                } else FallbackResultCallback(resultHandler)
                navigationScene.LLLLLLZ(this, SceneOptionsBuilder().apply {
                    callback?.let { resultCallback = it }
                    popCurrent = true
                    animation = when {
                        // Only a closable scene that has not loaded yet gets getOpenAnimation();
                        // every other case gets ImmediateTransitionDispatcher.
                        canClosePanel() && !hasLoaded -> getOpenAnimation()
                        else -> ImmediateTransitionDispatcher()
                    }
                }.build())
                // When a closable scene has a real open animation, open returns here and onShown
                // is not called.
                if (canClosePanel() && getOpenAnimation() !is ImmediateTransitionDispatcher) return javaClass.simpleName
                panelModel?.onShown()
            }
        }
        return dest.javaClass.simpleName
    }

    final override fun onClose() {}

    abstract fun createScene(): BaseTransitionScene<I, O>

    abstract fun createModel(scene: EditorSession): I
}
