/*
 * Shows a rich-text board item as an editable, resizable widget limited to 285 dp wide.
 * bindBoardItem first copies the item's content, scale, drag, layout and render settings into the
 * config, and then passes control to the base view. initContentView wires a chain of click
 * listeners onto the text view. onLayoutUpdated derives the config's side margins from where the
 * text view sits in its container. bindContentView makes sure the fonts are available, either by
 * enqueueing an on-demand download or by requesting the font panel when no fonts are loaded yet.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.ui.click3.TrackingClickListener
import clickwrapper.ClickListenerWrapper
import com.bytedance.android.livesdk.comp.api.pcs.data.setting.LivePcsFontDownloadOnDemandSetting
import com.bytedance.android.livesdk.model.RichTextContent
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R

class RichTextItemView(
    context: Context
) : BoardItemView2(context, null) {

    val attrs: AttributeSet? = null

    override val config: BoardConfig = BoardConfig(
        boardType = BoardType2.WIDGET,
        canEdit = true,
        showResizeHandle = true,
        showDeleteButton = false,
        maxWidth = DimensionUtils.dpToPx(285)
    )
    override val layoutId: Int
        get() = R.layout.g1q
    override val currentBoardIdentifier: Long
        get() = boardId
    var richTextContent: RichTextContent? = null

    var contentTextView: RichTextBoardView? = null

    override fun initContentView() {
        contentTextView = contentView?.findViewById(R.id.bv6)
        contentTextView?.let {
            // The click listener is optionally wrapped in ClickListenerWrapper, and the result is
            // then wrapped in TrackingClickListener.
            val clickListener: View.OnClickListener = RichTextClickListener(this)
            val listener: View.OnClickListener = if (ClickWrapperSwitch.enabled) ClickListenerWrapper(clickListener) else clickListener
            val trackingListener = TrackingClickListener(listener)
            if (OfflineChecker.networkState.isOffline()) {
                ViewInjector.injectViewListener(it)
            }
            it.setOnClickListener(trackingListener)
        }
    }

    override fun onLayoutUpdated() {
        val view = contentView ?: return
        val textView = contentTextView ?: return
        // The margins are the horizontal offsets between the container and the text view. For
        // example, a container at x 10 and width 300 with text at x 30 and width 250 gives
        // marginLeft -20 and marginRight 30+250-310 = -30.
        config.marginLeft = view.x - textView.x
        config.marginRight = textView.x + textView.width - (view.x + view.width)
    }

    override fun bindContentView() {
        // With on-demand fonts enabled, the families used in the content are queued for download.
        // A null richTextContent skips binding entirely.
        if (LivePcsFontDownloadOnDemandSetting.getValue()) {
            val content = richTextContent ?: return
            val fonts = RichTextFontFamilies.extractFamilies(content)
            FontManager.enqueueDownloadAction(FontDownloadAction(this, fonts, content))
            return
        }
        val availFontsCallback = FontsAvailabilityHandler(this)
        val fonts = FontManager.getLoadedFonts()
        // An empty set of loaded fonts triggers a font-panel request whose result is observed on
        // the main scheduler. Otherwise the handler runs at once with true.
        if (fonts.isEmpty()) {
            ApiCall2.request(FontPanelSubscriber(true))
                .observeOn(MainScheduler.getScheduler())
                .subscribe(FontAvailabilityConsumer(availFontsCallback), BoardFontAvailableConsumer)
        } else {
            availFontsCallback.invoke(true)
        }
    }

    override fun bindBoardItem(boardInitParams: BoardInitParams, dataChannel: DataChannel) {
        richTextContent = boardInitParams.boardItem.richTextContent
        // A missing or zero scale becomes 1, and the result is clamped to the range 0.66 to 1.5.
        // For example, 2.0 gives 1.5 and 0.5 gives 0.66.
        config.boardScale = (boardInitParams.boardItem.transform?.scale?.takeIf { it != 0f } ?: 1f).coerceIn(0.66f, 1.5f)
        config.canAdjustScale = boardInitParams.canAdjustScale
        config.canDrag = boardInitParams.canDrag
        config.boardsLayoutData = boardInitParams.boardItem.boardItemLayout
        config.nativeRender = boardInitParams.nativeRender
        // The config is filled in before super.bindBoardItem runs.
        super.bindBoardItem(boardInitParams, dataChannel)
    }
}
