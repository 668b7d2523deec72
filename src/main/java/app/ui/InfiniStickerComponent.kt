/*
 * Exposes itself as EditorComponentApi. On creation, if the container holds StickerPanelView2, it
 * passes an empty callback to whenReadyOrThrowInternal for that type.
 */
package app.ui

class InfiniStickerComponent(
    override val diContainer: DiContainer,
) : BaseComponent2(), EditorComponentApi, DiContainerOwner {

    override val apiComponent: ComponentMarker
        get() {
            asApi()
            return this
        }

    private val infiniStickerApi: StickerPanelView2 by DiProvider.injectApi(diContainer, StickerPanelView2::class.java, null)

    fun asApi(): EditorComponentApi {
        return this
    }

    override fun onCreate() {
        super.onCreate()

        // The containment check keeps whenReadyOrThrowInternal from being called when no
        // StickerPanelView2 is registered.
        if (diContainer.contains(StickerPanelView2::class.java)) {
            whenReadyOrThrowInternal(diContainer, StickerPanelView2::class.java) { }
        }
    }
}
