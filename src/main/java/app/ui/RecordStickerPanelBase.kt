/*
 * Builds the record sticker panel as a child scene of a parent scene host, using a config that the
 * caller's block fills in during construction. onCreate adds the panel scene right away unless
 * lazy loading is on, then schedules setupPanelScene either on camera record events or with a 100
 * ms main-thread post, depending on config flags. With lazy loading, setupPanelScene and
 * showPanelScene add the scene on first use instead. All attach, bind, show and hide calls go
 * through one lazily created scene controller. A stream subscription taken in reuse mode is
 * released in onDestroy.
 */
package app.ui

import androidx.lifecycle.Observer
import com.bytedance.creativex.recorder.sticker.panel.RecordStickerPanelViewModel

abstract class RecordStickerPanelBase(
    override val diContainer: DiContainer,
    override val parentScene: SceneHost6,
    private val containerId: Int,
    configure: (RecordStickerPanelConfig.() -> Unit)
) : AbstractScene2<RecordStickerPanelViewModel>(), DiContainerOwner {

    /**
     * Resolved eagerly when the object is constructed, unlike the delegated providers below.
     */
    private val cameraApi: CameraApiComponent = diContainer.resolve(CameraApiComponent::class.java, null)
    /**
     * Holds the subscription made by shoot mode 1 in setupPanelScene so onDestroy can dispose it.
     */
    private var stickerDisposable: Disposable? = null

    /**
     * Subclasses return true to switch setupPanelScene and showPanelScene onto their reuse paths.
     */
    open fun isShootReuseMode() = false

    protected val stickerApi: StickerCoreApiComponent? by diContainer.diProvider(StickerCoreApiComponent::class.java, null)
    private val stickerViewConfigure: StickerViewConfigure? by diContainer.diProvider(StickerViewConfigure::class.java, null)

    /**
     * The scene passes itself as pageLifecycleOwner. The configure block runs during construction,
     * before any subclass properties are initialized.
     */
    private val config = RecordStickerPanelConfig(this).also(configure)
    /**
     * The factory runs only on first use; a null factory falls back to the default controller.
     */
    private val sceneController: StickerPanelSceneController by lazy {
        config.stickerPanelSceneFactory?.create(this) ?: StickerPanelSceneController(this)
    }
    private val viewModelProvider: () -> RecordStickerPanelViewModel = { RecordStickerPanelViewModel() }

    /**
     * Each call of the returned function creates a new view model instance.
     */
    final override fun viewModelFactory(): () -> RecordStickerPanelViewModel = viewModelProvider

    open fun setupPanelScene() {
        // With lazy loading the scene is added on the first setup or show, and the tag lookup
        // stops a second add. Without lazy loading, onCreate has already added it.
        if (config.lazyLoadRecordStickPanel && parentScene.findSceneByTag(RECORD_STICKER_PANEL_SCENE_TAG) == null) {
            parentScene.add(containerId, sceneController.scene, RECORD_STICKER_PANEL_SCENE_TAG)
        }

        val componentRegistry: ComponentRegistry = diContainer.resolve(ComponentRegistry::class.java, null)
        val panelView: StickerCoreApiComponent = componentRegistry.findView(StickerCoreApiComponent::class.java)
        if (isShootReuseMode()) {
            // Reads the shared shoot mode as an Int. Modes 1 and 2 choose special waits, and any
            // other value falls through to the sticker event observer.
            when ((ShootModeHolder.mode.value as Number).toInt()) {
                1 -> {
                    // Takes the first pair whose first element is non-null and delivers it on the
                    // main thread. The handle is kept so onDestroy can dispose it.
                    stickerDisposable = stickerApi?.pairStream
                        ?.filter { pair -> pair.first != null }
                        ?.take(1L)
                        ?.observeOn(AndroidSchedulers.mainThread())
                        ?.subscribe { }
                }
                2 -> {
                    cameraApi.recordEvents().observe(this, Observer { })
                }
                else -> {
                    stickerApi?.observeEvents()?.observe(this, Observer { })
                }
            }
            // In reuse mode the panel is bound only when a view configure is provided; otherwise
            // nothing is attached here.
            stickerViewConfigure?.let { sceneController.bindPanel(panelView, it) }
        } else {
            sceneController.attachPanel(panelView)
        }
    }

    final override fun hidePanelScene() {
        // With lazy loading, hiding happens only if the tagged scene exists, because the scene may
        // never have been added to the parent.
        if (config.lazyLoadRecordStickPanel) {
            parentScene.findSceneByTag(RECORD_STICKER_PANEL_SCENE_TAG)?.also {
                sceneController.hide()
            }
        } else {
            sceneController.hide()
        }
    }

    override fun showPanelScene() {
        if (config.lazyLoadRecordStickPanel && parentScene.findSceneByTag(RECORD_STICKER_PANEL_SCENE_TAG) == null) {
            parentScene.add(containerId, sceneController.scene, RECORD_STICKER_PANEL_SCENE_TAG)
        }

        // Outside reuse mode, the API component is attached again on every show.
        if (!isShootReuseMode()) {
            sceneController.attachPanel(stickerApi)
        }

        // When the sticker API has no controller, a fallback attach runs. The reuse and legacy
        // paths are chosen by mode.
        if (stickerApi?.controller == null) {
            if (isShootReuseMode()) {
                sceneController.attachPanelForReuse(stickerApi)
            } else {
                sceneController.attachPanelLegacy(stickerApi)
            }
        }

        sceneController.show()
    }

    override fun onCreate() {
        super.onCreate()
        // Eager mode adds the scene here, so setupPanelScene and showPanelScene skip their own
        // add.
        if (!config.lazyLoadRecordStickPanel) {
            parentScene.add(containerId, sceneController.scene, RECORD_STICKER_PANEL_SCENE_TAG)
        }
        when {
            // shootReuseNotDelayPanel is checked first and wins over the preload flags. If neither
            // flag is set, setup is not scheduled here. Each record event emission calls
            // setupPanelScene again.
            config.shootReuseNotDelayPanel -> {
                cameraApi.recordEvents().observe(this, Observer {
                    setupPanelScene()
                })
            }
            config.enablePreloadStickerPanel -> {
                // When set, setup waits for camera record events; otherwise it is posted to the
                // main thread after 100 ms.
                if (config.ensureSetupOnRecordFirstFrameDone) {
                    cameraApi.recordEvents().observe(this, Observer {
                        setupPanelScene()
                    })
                } else {
                    // Delay the initialization.
                    parentScene.postOnMain(Runnable { setupPanelScene() }, 100L)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the reference after disposing stops a second destroy from acting on a stale
        // handle.
        stickerDisposable?.dispose()
        stickerDisposable = null
    }
}
/**
 * Shared by every add and find call, so the lazy and eager paths locate the same child scene.
 */
private const val RECORD_STICKER_PANEL_SCENE_TAG = "RecordStickerPanelScene"
