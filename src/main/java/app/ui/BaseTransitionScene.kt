/*
 * Serves as the base for editor panel scenes that slide in and out, holding a presenter of type T
 * and links to the parent and navigation scenes. Subclasses supply the state and registry
 * callbacks and the panel size. When canvas style is enabled, onActivityCreated registers those
 * callbacks along with a back-press listener that closes the panel. A feature flag, read once,
 * picks the slide distance and the layout. With that flag on, the player view controller's
 * listener for the panel size is removed on creation unless already loaded, and added back when
 * the view is destroyed.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bytedance.scene.navigation.NavigationScene
import com.ss.android.ugc.tiktok.lite.R
import unnamed.CurveFeatureFlags

abstract class BaseTransitionScene<T : EditorPanel<*>, P : Any> : SceneHost6() {
    init {
        setTheme(R.style.x2)
    }

    /**
     * The flag is cached on first use, so a later flag change does not affect a scene that is
     * already open.
     */
    private val isPanelShown by lazy { CurveFeatureFlags.isEnabled() }
    var presenter: T? = null
    abstract fun getStateCallback(): (AttachedComponent.() -> Unit)
    abstract fun getRegistryCallback(): (ServiceRegistry14.() -> Unit)
    private val panelController by lazy<AnimatorTransitionBase> {
        SlideTransition(DimenUtils.dp(if (isPanelShownNow()) 166 else 180), 3)
    }
    abstract fun resolvePanelSize(): PanelSize
    open fun activePanelController(): AnimatorTransitionBase = panelController
    fun getEditorContext(): EditorContext = editorContext
    open fun layoutId(): Int {
        return if (isPanelShownNow()) R.layout.c3l else R.layout.c3k
    }
    /**
     * This is always true; subclasses change the answer by overriding canClosePanel.
     */
    private val canCloseFlag: Boolean = true
    open fun canClosePanel(): Boolean = canCloseFlag

    open fun getPanelConditions() = panelStyle

    var hasLoaded = false
    /**
     * Returns false when the parent scene is unset or is not a ClosablePanel.
     */
    fun closePanel(): Boolean = closablePanel?.close() ?: false

    var parentScene: SceneHost6? = null

    var navigationScene: NavigationScene? = null

    var scenePanel: ScenePanel? = null

    private val editorContext by lazy { EditorContext(this) }

    /**
     * The cast runs once on first use, so parentScene must be set before that.
     */
    private val closablePanel by lazy { parentScene as? ClosablePanel }

    private val playerViewController by lazy { parentScene as? PlayerViewController }

    fun isPanelShownNow(): Boolean {
        return isPanelShown

    }

    private val panelStyle = PanelConditions()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (CanvasStyleHelper.isCanvasStyleEnabled()) {
            val parent = parentScene
            if (parent != null) {
                val navigationScene = NavigationUtils2.findNavigationScene(parent)
                // The back press is handled by closing the panel through the parent scene.
                navigationScene?.addOnBackPressedListener(this) {
                    closePanel()
                }
            }
            SceneStateHelper.observeChange(this) { }

            LifecycleBindingHelper.createPanelEvent(this, javaClass.simpleName, true) {
                getStateCallback().invoke(this)
            }
            ServiceBindingHelper.createPublicEvent(this, javaClass.simpleName) {
                getRegistryCallback().invoke(this)
            }
            if (isPanelShownNow()) {
                if (!hasLoaded) {
                    playerViewController?.removeListener(resolvePanelSize())
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewGroup {
        // Stores the container, not the inflated view, so sceneState points to the host ViewGroup.
        sceneState = container
        val view = ViewUtils2.inflate(inflater, layoutId(), container, false) as ViewGroup
        return view
    }

    override fun onDestroyView() {
        // This checks the flag directly rather than using the cached value read on creation.
        if (CurveFeatureFlags.isEnabled()) {
            playerViewController?.addListener(resolvePanelSize())
        }
        super.onDestroyView()
    }


    var sceneState: ViewGroup? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Requests another layout once the view reaches its pre-draw pass.
        ViewPreDrawOrDetachListener.awaitPreDraw(view, Runnable { view.requestLayout() })
    }
}
