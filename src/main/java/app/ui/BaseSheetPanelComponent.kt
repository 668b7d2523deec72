/*
 * Base for a sheet-hosted scene that holds one editor panel model together with the navigation and
 * sheet objects a launcher assigns before showing it. The launcher calls bindModel, then sets
 * parentHost, sheetNavigationScene, hostScene and sheetConfig, then calls configure. When the
 * activity is created, the component does one of two things: it registers itself for scene data
 * and dismiss handling, or, with the canvas style off, it calls LLLLLLJ on its host navigation
 * scene. Subclasses supply the view, the sheet configuration and the listeners.
 */
package app.ui

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bytedance.scene.Scene
import com.bytedance.scene.navigation.NavigationScene

/**
 * 底部弹层面板容器基类（通用版）
 */
abstract class BaseSheetPanelComponent<I : EditorPanel, O : Any?> : SceneHost() {

    var parentHost: SceneHost? = null
    var sheetConfig: TuxSheetScene? = null
    var hostScene: Scene? = null
    var sheetNavigationScene: NavigationScene? = null

    var model: I? = null

    init {
        disableSceneRestore()
    }

    abstract fun createDismissListener(): (PanelViewScope) -> Unit

    abstract fun registerServices(): (ServiceRegistry) -> Unit

    open fun getContainerId(): Int? = null

    /**
     * Stores the panel, calls its onAttach and returns the same panel, so callers can chain on the
     * bound model.
     */
    open fun bindModel(panel: I): I {
        model = panel
        panel.onAttach()
        return panel
    }

    fun getSceneTag(): String = javaClass.simpleName

    abstract fun configure(bb: SceneConfig, activity: Activity)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // When there is no fragment manager, the component falls back to the navigation scene of
        // parentHost, if one was assigned, and passes it a LifecycleObserver2 built for this
        // scene.
        val fm = FragmentManagerProvider.getFragmentManager(this)
        if (fm == null) {
            val parent = parentHost
            if (parent != null) {
                val hostScene = NavigationUtils.getNavigationScene(parent)
                hostScene?.LLLIIIL(this, LifecycleObserver2(this, 10))
            }
        }

        // Both registrations use getSceneTag, which is the runtime class simple name, so each
        // subclass registers under its own tag.
        if (CanvasStyleHelper.isEnabled()) {
            AlsVmConfigurator.setup(this) { }
            configureSceneData(this, getSceneTag(), true) { }
            attachToScene(this, getSceneTag()) { createDismissListener().invoke(it) }
        } else {
            MainHandlerUtils.post {
            }
            (hostScene as? NavigationScene)?.LLLLLLJ()
        }
    }

    abstract override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewGroup

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        awaitPreDraw(view) {
        }
    }
}
