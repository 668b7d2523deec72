/*
 * Builds a StickerEditPresenter for the item at itemOffset and registers it as a child scene
 * during construction. On create the presenter is passed to setHost. Unlike the other sticker
 * scenes, it makes no EditAdapterApi registration and does not override onDestroy.
 */
package app.ui

class EditStickerNewEngineScene(
    private val diContainer: DiContainer,
    private val sceneManager: SceneManager,
    private val sceneHostKey: Int,
    private val itemOffset: Int,
    private val stickerSceneHost: StickerSceneHost
) : TextTemplateScene(diContainer), ApiComponentOwner {
    /**
     * Lazy, but the init block reads it right away, so the presenter is always created when this
     * scene is constructed.
     */
    private val stickerState: StickerEditPresenter by lazy {
        StickerEditPresenter(diContainer, itemOffset, stickerSceneHost)
    }
    private val editStickerApi: ItemEditStickerNewEngineApi by SceneApiDelegate(this, 2)

    /**
     * Injects the collaborators before sceneManager.add, so the presenter is wired by the time it
     * is registered.
     */
    init {
        val presenter = stickerState
        presenter.gestureHelper = getDiContainer().resolve(GestureHelper::class.java, null)
        presenter.bottomPanel = getDiContainer().resolve(BottomPanel::class.java, null)
        presenter.panelListener = getDiContainer().resolve(StickerPanelListener::class.java, null)
        sceneManager.add(sceneHostKey, presenter, "EditStickerScene")
    }

    override fun getDiContainer(): DiContainer = diContainer

    override fun onCreate() {
        super.onCreate()
        self()
        setHost(stickerState)
    }
}
