/*
 * Drives the link sticker in the video editor. A submitted link edits the first existing link
 * sticker or adds a new one, and each style tap cycles through LinkTheme values, skipping STYLE_2
 * for text with wide characters. Both paths report analytics events that carry the creation id
 * from the shared edit model. Dependencies come lazily from the injected container, so the sticker
 * API may be absent, and calls through it are then skipped.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

class LinkStickerComponent(private val diContainer: DiContainer) : BaseComponent2(),
    LinkStickerEditor, DiContainerOwner {

    /**
     * Nullable, so a container without the sticker API turns every call through it into a no-op.
     */
    private val editorInfiniStickerApi: EditorInfiniStickerApi? by LazyDi.diOrNull(
        getDiContainer(),
        EditorInfiniStickerApi::class.java,
        null
    )

    private val infiniStickerApi: EditorInfiniStickerApi? by LazyDi.diOrNull(
        getDiContainer(),
        EditorInfiniStickerApi::class.java,
        null
    )

    val videoPublishEditModel: VideoPublishEditModel by LazyDi.di(
        getDiContainer(),
        VideoPublishEditModel::class.java,
        null
    )

    override fun onCreate() {
        super.onCreate()

        // The guard keeps the readiness wait to containers that register the sticker API.
        if (getDiContainer().has(EditorInfiniStickerApi::class.java)) {
            whenReadyOrThrowInternal(getDiContainer(), EditorInfiniStickerApi::class.java) {
            }
        }
    }

    override fun getPanelApi(): LinkStickerPanelApi {
        // Returns a new wrapper around this component on every call.
        return LinkStickerPanelApiImpl(this)
    }

    // Edits the existing link sticker, or adds a new one when there is none.
    override fun onLinkSubmitted(link: String) {
        val model = editorInfiniStickerApi?.getStickers(StickerType.LINK)?.firstOrNull()
        if (model != null) {
            // With an existing sticker, an empty link leaves it unedited, yet the panel-show event
            // below still fires.
            if (link.isNotEmpty()) {
                editorInfiniStickerApi?.editSticker(model)
            }
        } else {
            infiniStickerApi?.addSticker(StickerType.LINK, null, link) { }
        }
        reportEditPanelShow()
    }

    fun reportStyleTipShow() {
        EventReporter.report("change_link_sticker_style_tip_show", ParamsBuilder().params)
    }

    fun asLinkStickerEditor(): LinkStickerEditor {
        return this
    }

    override fun getApiComponent(): ComponentMarker {
        return asLinkStickerEditor()
    }

    override fun getDiContainer(): DiContainer {
        return diContainer
    }

    override fun requestNextStyle(style: LinkTheme, text: String): LinkTheme {
        return switchStyle(style, text)
    }

    companion object

    // Symbol, CJK punctuation and kana, enclosed CJK and emoji blocks.
    private fun isWideCodePoint(codePoint: Int): Boolean {
        return (codePoint in 8304..11263 ||
                codePoint in 12288..12543 ||
                codePoint in 12800..13055) ||
                (codePoint in 126976..129647)
    }

    private fun reportEditPanelShow() {
        val params = ParamsBuilder()
        // Builds the panel-show event from the edit model; a null enter-from from the helper
        // becomes an empty string.
        params.putSanitized("creation_id", videoPublishEditModel.creationId)
        params.putSanitized("enter_method", "click_button")
        params.putSanitized(
            "shoot_enter_from",
            PublishEditHelper.getEnterFromForMob(videoPublishEditModel, true) ?: ""
        )
        params.putSanitized(
            "shoot_enter_method",
            videoPublishEditModel.creativeFlowData.shootExtraData?.shootEnterMethod
        )
        params.putSanitized("enter_from", "video_edit_page")
        EventReporter.report("link_sticker_edit_panel_show", params.params)
    }

    private val urlPattern = Regex("^(https?:\\/\\/)?[a-zA-Z0-9\\-\\.]+\\.[a-zA-Z]{2,}(:[0-9]{1,5})?(\\/.*)?$")

    private val styles = LinkTheme.values()

    // Cycles to the following style, falling back to DEFAULT.
    private fun nextStyle(current: LinkTheme): LinkTheme {
        var nextIndex = styles.indexOf(current)
        // indexOf gives -1 for an unknown style, which maps to index 0; with three styles, index 2
        // wraps to (2+1)%3 = 0.
        nextIndex = (nextIndex + 1) % styles.size
        // getOrNull misses only when the enum has no values.
        return styles.getOrNull(nextIndex) ?: LinkTheme.DEFAULT
    }

    private fun containsWideChar(text: String): Boolean {
        for (i in 0 until text.length) {
            if (isWideCodePoint(Character.codePointAt(text, i))) return true
        }
        return false
    }

    // STYLE_2 is skipped when the text contains wide characters.
    private fun switchStyle(current: LinkTheme, text: String): LinkTheme {
        var style = nextStyle(current)
        // The second step from STYLE_2 follows the same wrap, so the result can be the first
        // style.
        if (style == LinkTheme.STYLE_2 && containsWideChar(text)) {
            style = nextStyle(style)
        }

        // The event records the style chosen after any skip.
        val params = ParamsBuilder()
        params.putSanitized("creation_id", videoPublishEditModel.creationId)
        params.puts(style.type, "to_style")
        EventReporter.report("tap_to_change_link_sticker_style", params.params)
        return style
    }

}
