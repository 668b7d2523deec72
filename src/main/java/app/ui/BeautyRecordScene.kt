/*
 * Hosts the beauty panel inside a recording scene and connects it to camera effects. Dependencies
 * come from the DI container, and the caller's config lambda fills a BeautyPanelConfig.
 * onCreateView, onActivityCreated and onDestroyView must run in that order. The view supplies the
 * title and the panel container, activity creation sets up the shared BeautyContext and the panel,
 * and view destruction undoes both.
 */
package app.ui

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import app.beauty.BeautyPanelContract
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.tools.beauty.env.BeautyContext
import com.ss.android.ugc.tiktok.lite.R

class BeautyRecordScene(
    override val diContainer: DiContainer,
    config: (BeautyPanelConfig.() -> Unit)?,
) : Scene(), JediViewHost, DiContainerOwner {

    /**
     * These are delegated injections resolved through the container when read. gestureApiComponent
     * uses injectOrNull, so a missing binding gives null.
     */
    val beautyApi by diContainer.inject(BeautyPanelContract::class.java, null)
    private val cameraApiComponent by diContainer.inject(CameraApiComponent::class.java, null)
    private val gestureApiComponent by diContainer.injectOrNull(GestureApi::class.java, null)

    private val panelConfig = BeautyPanelConfig(null)
    var titleView: TextView? = null
    var backgroundDrawable: Drawable? = null
    var beautyPanel: BeautyPanelView? = null
    var panelStateListener: PanelShowStateListener? = null

    /**
     * Runs after panelConfig is constructed, because property initializers and init blocks run in
     * declaration order. A null config leaves the defaults in place.
     */
    init {
        config?.invoke(panelConfig)
    }

    private val quickShootHandler: QuickShootHandler by lazy { QuickShootHandler(this) }
    /**
     * Built during construction, which reads beautyApi and cameraApiComponent. Both must therefore
     * be resolvable from the container before the scene is created.
     */
    private val effectPresenter = CameraEffectBinder(cameraApiComponent, beautyApi) { this }
    private val panelOptions: BeautyPanelOptions by lazy { BeautyPanelOptions(requireActivity()) }
    /**
     * Sets the title text only after onCreateView has assigned titleView; before that the call
     * does nothing.
     */
    private val panelCallback = { title: String? -> titleView?.text = title }

    override val lifecycleOwner: LifecycleOwner
        get() = this

    override val lifecycleOwnerHolder
        get() = this

    override val receiver
        get() = this

    override val receiverHolder
        get() = this

    override val uniqueOnlyGlobal: Boolean
        get() = true

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        with(BeautyContext.INSTANCE) {
            // Seek clear is on only if it is supported and not disabled. For example,
            // supportSeekClear true with disableSeekClear true gives false.
            setSupportSeekClear(panelConfig.supportSeekClear && !panelConfig.disableSeekClear)
            setToastImpl(ToastImpl())
            setDmtToastImpl { _, message ->
                Toast.makeText(requireActivity(), message, Toast.LENGTH_SHORT).show()
            }
            setBeautyDialog(panelConfig.beautyDialog ?: BeautyDefaultDialog())
            val container = mView.findViewById<ViewGroup>(R.id.s9h)
            val panel = beautyPanel
            // A panel assigned from outside is reattached to the new container instead of being
            // rebuilt. onDestroyView nulls the field, so after the view is recreated a fresh panel
            // is built.
            if (panel == null) {
                // A factory from the config takes precedence over the default panel factory
                val panelFactoryProvider = panelConfig.panelFactoryProvider
                beautyPanel = if (panelFactoryProvider != null) {
                    panelFactoryProvider.invoke(this@BeautyRecordScene.beautyApi.panelModel(), panelConfig.panelController, panelCallback)
                        .createPanel(requireActivity(), container, panelOptions, enableQuickShootExperiment())
                } else {
                    BeautyPanelFactory(this@BeautyRecordScene.beautyApi.panelModel(), panelConfig.panelController, panelCallback).createPanel(
                        requireActivity(),
                        container,
                        panelOptions,
                        enableQuickShootExperiment()
                    )
                }
            } else {
                panel.setContainer(container)
            }
            // Called for both new and reused panels, before the panel is shown.
            panelConfig.panelController.onPanelCreated()
            beautyPanel?.show()
            // Observation is tied to this scene's lifecycle and forwards each beauty change to the
            // effect binder.
            effectPresenter.beautyApi.panelModel().beautyChanged().safeObserve(this@BeautyRecordScene) {
                effectPresenter.onBeautyChanged(it)
            }
            DefaultPreviewHost.of(this@BeautyRecordScene)?.addListener(quickShootHandler)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflateView(R.layout.i4q, container, false).apply {
            titleView = findViewById(R.id.yka)
            // A listener is added every time the view is created. onDestroyView clears the effect
            // controller's listeners to match.
            effectPresenter.cameraApi.recorder().effectController.addEffectListener(EffectStateListener(effectPresenter))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        DefaultPreviewHost.of(this@BeautyRecordScene)?.removeListener(quickShootHandler)
        cameraApiComponent.updateVisibility(VisibilityEvent(true, false, false))
        beautyPanel?.hide()
        beautyPanel = null
        effectPresenter.cameraApi.recorder().effectController.clearEffectListener()
        // BeautyContext is a shared singleton. Destroying it here is why onActivityCreated sets
        // its seek-clear flag, toast handlers and dialog again each time.
        BeautyContext.INSTANCE.destroy()
    }
}
