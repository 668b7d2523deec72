/*
 * Connects an emoji-slider sticker to a StickerPanelView2 taken from the DI container. After
 * onCreate, each non-empty change to emoji-slider stickers removes the existing slider stickers
 * and adds one new sticker. Its text joins each moment's emoji or "!@[name]" token. Text edits
 * either select the current slider sticker or add a new one. The listener from getStickerPanel and
 * the callback from getTagInfo both wrap this component.
 */
package app.ui

class EmojiSliderStickerComponent(
    override val diContainer: app.ui.DiContainer,
) : app.ui.BaseComponent2(), app.ui.TagPanel, app.ui.DiContainerOwner {
    /**
     * Both this field and infiniStickerApi resolve StickerPanelView2 from the same container, with
     * a null default.
     */
    private val editorInfiniStickerApi: app.ui.StickerPanelView2? by app.ui.DiProvider.inject(
        diContainer,
        app.ui.StickerPanelView2::class.java,
        null
    )
    val infiniStickerApi: app.ui.StickerPanelView2? by app.ui.DiProvider.inject(
        diContainer,
        app.ui.StickerPanelView2::class.java,
        null
    )
    private val stickerPanelLazy = lazy {
        app.ui.StickerSliderListenerA(app.ui.StickerEmojiCallbackA(this))
    }

    private fun observeStickerApiWhenReady() {
        // Nothing is observed if the container holds no StickerPanelView2 when onCreate runs.
        if (diContainer.contains(app.ui.StickerPanelView2::class.java)) {
            diContainer.whenReadyOrThrowInternal(app.ui.StickerPanelView2::class.java) {
                it.stickersChanged(field = app.ui.StickerType4.EMOJI_SLIDER, observer = { state ->
                    if (state.isEmpty()) {
                        return@stickersChanged
                    }

                    infiniStickerApi?.let { api ->
                        api.tryRemoveStickerByType(setOf(app.ui.StickerType4.EMOJI_SLIDER))

                        // An emoji takes priority over a name, and a moment with neither gives an
                        // empty token. For example, moments (emoji "A"), (name "Bob"), (neither)
                        // join to "A !@[Bob] ", which trims to "A !@[Bob]". Only the ends are
                        // trimmed, so an empty middle token leaves a double space.
                        val mentionInputText = state.joinToString(separator = " ") { moment ->
                            if (moment.emoji != null) {
                                "${moment.emoji}"
                            } else if (!moment.name.isNullOrEmpty()) {
                                "!@[${moment.name}]"
                            } else {
                                ""
                            }
                        }.trim()

                        // When every token is empty, the old slider stickers are already gone and
                        // no replacement is added.
                        if (mentionInputText.isEmpty()) return@stickersChanged

                        editorInfiniStickerApi?.let { ie ->
                            ie.addSticker(app.ui.StickerType4.EMOJI_SLIDER, null, mentionInputText, {})
                        }
                    }
                })
            }
        }
    }

    var listener: app.ui.SocialEmojiListener? = null

    override fun getApiComponent(): app.ui.ComponentMarker {
        return asSliderApi()
    }

    fun asSliderApi(): app.ui.TagPanel = this

    /**
     * Only the first slider sticker is used. Empty text leaves it unselected, but with no sticker
     * present even empty text adds one.
     */
    override fun onEmojiTextChanged(text: String) {
        val sliderSticker = editorInfiniStickerApi?.stickersOfType(app.ui.StickerType4.EMOJI_SLIDER)
            ?.firstOrNull()
        if (sliderSticker != null) {
            if (text.isNotEmpty()) {
                editorInfiniStickerApi?.selectSticker(sliderSticker)
            }
        } else {
            infiniStickerApi?.addSticker(
                app.ui.StickerType4.EMOJI_SLIDER,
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
     * The listener is created on first access and the same instance is returned afterwards.
     */
    fun getStickerPanel(): app.ui.StickerSliderListenerA {
        return this.stickerPanelLazy.value
    }

    /**
     * A new callback is built on each call, separate from the one inside the lazy listener.
     */
    override fun getTagInfo(): app.ui.EmojiStickerPanel {
        return app.ui.StickerEmojiCallbackA(this)
    }

    companion object
}
