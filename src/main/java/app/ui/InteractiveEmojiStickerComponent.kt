/*
 * Connects an interactive-emoji sticker to a StickerPanelView2 taken from the DI container. Text
 * edits either select the first existing interactive-emoji sticker or add a new one with that
 * text. onCreate registers an observer for that sticker type, but the observer does nothing. The
 * listener from getStickerPanel and the callback from getMentionService both wrap this component.
 */
package app.ui

class InteractiveEmojiStickerComponent(
    override val diContainer: app.ui.DiContainer,
) : app.ui.BaseComponent2(), app.ui.MentionPanel2, app.ui.DiContainerOwner {
    val infiniStickerApi: app.ui.StickerPanelView2? by app.ui.DiProvider.inject(
        diContainer,
        app.ui.StickerPanelView2::class.java,
        null
    )
    private val lazyPanel = lazy {
        app.ui.StickerSliderListenerB(app.ui.StickerEmojiCallbackB(this))
    }

    private fun observeStickerApiWhenReady() {
        // Registration happens only if the container already holds a StickerPanelView2.
        if (diContainer.contains(app.ui.StickerPanelView2::class.java)) {
            diContainer.whenReadyOrThrowInternal(app.ui.StickerPanelView2::class.java) {
                it.stickersChanged(field = app.ui.StickerType4.INTERACTIVE_EMOJI, observer = { })
            }
        }
    }

    var listener: app.ui.SocialEmojiListener? = null

    override fun getApiComponent(): app.ui.ComponentMarker {
        return asSliderApi()
    }

    fun asSliderApi(): app.ui.MentionPanel2 = this

    /**
     * Non-empty text selects the first sticker of this type. Empty text leaves it as is, and with
     * no sticker present any text, even empty, adds one.
     */
    override fun onEmojiTextChanged(text: String) {
        val interactiveSticker = infiniStickerApi?.stickersOfType(app.ui.StickerType4.INTERACTIVE_EMOJI)
            ?.firstOrNull()
        if (interactiveSticker != null) {
            if (text.isNotEmpty()) {
                infiniStickerApi?.selectSticker(interactiveSticker)
            }
        } else {
            infiniStickerApi?.addSticker(
                app.ui.StickerType4.INTERACTIVE_EMOJI,
                null,
                text,
                {}
            )
        }
    }

    override fun onCreate() {
        super.onCreate()
        observeStickerApiWhenReady()
    }

    /**
     * The same listener instance is returned on every call after the first.
     */
    fun getStickerPanel(): app.ui.StickerSliderListenerB {
        return this.lazyPanel.value
    }

    /**
     * A new callback instance is returned on each call.
     */
    override fun getMentionService(): app.ui.SocialEmojiPicker {
        return app.ui.StickerEmojiCallbackB(this)
    }

    companion object
}
