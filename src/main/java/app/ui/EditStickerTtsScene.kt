/*
 * Hosts a TtsStickerEditorScene that limits stickers to a fixed set of types. The child is wired
 * and registered only in onCreate, not at construction. After that, show and hide are forwarded to
 * it through the scene manager. While created, this scene is the EditAdapterApi sticker state.
 * Loading the class also registers two edit-model features.
 */
package app.ui

class EditStickerTtsScene(
    private val diContainer: DiContainer,
    private val sceneManager: SceneManager,
    private val sceneHostKey: Int,
    private val enableStickerWithoutTts: Boolean,
    sceneHost: StickerSceneHost,
) : TextTemplateScene(diContainer), ApiComponentOwner {

    private val editAdapterApi: EditAdapterApi by DiProvider.resolve(getDiContainer(), EditAdapterApi::class.java, null)

    private val stickerState: TtsStickerEditorScene by lazy {
        TtsStickerEditorScene(diContainer, sceneHost, enableStickerWithoutTts)
    }

    override fun getDiContainer(): DiContainer = diContainer

    /**
     * The editor is built and wired here rather than in init, so no child scene exists before
     * onCreate.
     */
    override fun onCreate() {
        super.onCreate()
        val scene = stickerState
        scene.gestureHelper = getDiContainer().resolve(GestureHelper::class.java, null)
        scene.bottomPanel = getDiContainer().resolve(BottomPanel::class.java, null)
        scene.panelListener = getDiContainer().resolve(StickerPanelListener::class.java, null)
        sceneManager.add(sceneHostKey, scene, "EditStickerScene")
        self()
        setHost(stickerState)
        // Cleared again in onDestroy, so only a created scene is ever registered.
        editAdapterApi.setStickerState(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        editAdapterApi.setStickerState(null)
    }

    override fun show() {
        super.show()
        // Checks isShowing first, so calling show twice does not show the child twice.
        if (!sceneManager.isShowing(stickerState)) {
            sceneManager.show(stickerState)
        }
    }

    override fun hide() {
        super.hide()
        // Hides the child only if it is showing, matching the guard in show.
        if (sceneManager.isShowing(stickerState)) {
            sceneManager.hide(stickerState)
        }
    }

    override fun onCreateUi() {
        val scene = stickerState
        // Only these six sticker types may be used in this editor.
        scene.setAllowedTypes(
            listOf(
                StickerType.POLL,
                StickerType.DONATION,
                StickerType.MENTION,
                StickerType.HASH_TAG,
                StickerType.LIVE_COUNTDOWN,
                StickerType.LOCATION
            )
        )
        // The components are committed after the allowed types are set, and refresh runs last.
        scene.getComponents().commit()
        scene.refresh()
    }

    companion object {
        /**
         * Runs once, when the JVM initializes this class, so both features are registered before
         * any instance is used.
         */
        init {
            EditModelFeatureRegistry.register("tiktok_tts_audio", TtsAudioFactory())
            EditModelFeatureRegistry.register("tts_instant_clone", TtsInstantCloneFilter())
        }
    }
}
