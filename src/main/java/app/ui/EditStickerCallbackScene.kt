/*
 * Wraps a TextStickerEditorScene as a child scene. Building this scene creates the editor, wires
 * in a gesture helper, bottom panel and panel listener from the DI container, and registers it
 * with the scene manager under sceneHostKey. On create the editor is passed to setHost, and this
 * scene registers itself with EditAdapterApi until it is destroyed.
 */
package app.ui

class EditStickerCallbackScene(
    private val diContainer: DiContainer,
    private val sceneManager: SceneManager,
    private val sceneHostKey: Int,
    sceneHost: StickerSceneHost,
    private val onResult: (Boolean) -> Unit,
) : TextTemplateScene(diContainer), ApiComponentOwner {

    private val editAdapterApi: EditAdapterApi by DiProvider.resolve(getDiContainer(), EditAdapterApi::class.java, null)

    private val stickerPanel: TextStickerEditorScene by lazy {
        TextStickerEditorScene(diContainer, sceneHost, onResult)
    }

    /**
     * Reading the lazy property here builds the editor during construction, so it is wired and
     * registered before onCreate runs.
     */
    init {
        val p = stickerPanel
        p.gestureHelper = getDiContainer().resolve(GestureHelper::class.java, null)
        p.bottomPanel = getDiContainer().resolve(BottomPanel::class.java, null)
        p.panelListener = getDiContainer().resolve(StickerPanelListener::class.java, null)
        sceneManager.add(sceneHostKey, p, "EditStickerScene")
    }

    private fun getPanel(): TextStickerEditorScene = stickerPanel

    override fun onCreateUi() {
        stickerPanel.bindHost(null)
    }

    override fun getDiContainer(): DiContainer = diContainer

    override fun onCreate() {
        super.onCreate()
        self()
        setHost(stickerPanel)
        // Registers this scene as the sticker state while it is alive; onDestroy clears it with
        // null.
        editAdapterApi.setStickerState(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        editAdapterApi.setStickerState(null)
    }
}
