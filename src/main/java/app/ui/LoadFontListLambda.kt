/*
 * Builds the font picker row from a font list and then reconciles the selection with the board
 * item's style. Each font with a key becomes a bound BoardTextFontStyleView. A view is highlighted
 * when it is the chosen font, and every view gets a wrapped click listener and the download
 * callback before it is added to both fontItems and the adapter layout. The style's fonts are then
 * matched against FontManager's list, updating the global selected key and view-model state.
 * Finally ApplyFontStyleLambda is registered through SubscribeHelper on the rich-text view model's
 * StyledItemProperty.
 */
package app.ui

import android.text.TextUtils
import android.view.View
import app.ui.click3.TrackingClickListener
import clickwrap.ClickListenerWrapper
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.font.TextSelectFontStyleAssem
import com.bytedance.android.livesdkapi.host.editor.board.BoardTextFontStyleData
import com.bytedance.mt.protector.impl.collections.ListProtector

class LoadFontListLambda(private val assem: TextSelectFontStyleAssem) : Function2<Any?, List<BoardTextFontStyleData>, Unit> {
    override fun invoke(receiver: Any?, fontList: List<BoardTextFontStyleData>) {
        val textSelectFontStyleAssem = assem
        // Views are created only while the adapter has no children, so a repeat call adds no
        // duplicates, but the style and subscription steps below still run every time.
        if (textSelectFontStyleAssem.adapterLazy.value.childCount <= 0) {
            val context = textSelectFontStyleAssem.context
            if (context != null) {
                fontList.forEachIndexed { index, fontStyleData ->
                    val fontKey = fontStyleData.fontKey
                    if (fontKey != null) {
                        val boardTextFontStyleView = BoardTextFontStyleView(context)
                        boardTextFontStyleView.bind(fontStyleData)
                        // Every view starts with background 0, and only a view chosen below is
                        // switched to 1.
                        boardTextFontStyleView.setTextFontTypeLayoutBackground(0)
                        val fontTypeKey = textSelectFontStyleAssem.fontTypeKey
                        // If the type's font normalizes to the same key as "default", only the
                        // first font is highlighted, and only once it is downloaded. Otherwise the
                        // downloaded view whose key equals the type's font is highlighted.
                        if (FontManager.normalizeFontKey("default") == FontManager.normalizeFontKey(FontManager.fontKeyForType(fontTypeKey))) {
                            if (index == 0 && boardTextFontStyleView.isDownloaded()) {
                                // Type 1 edits the default font, any other type the selected font
                                if (textSelectFontStyleAssem.fontTypeKey == 1) {
                                    FontManager.defaultFontKey = fontKey
                                } else {
                                    FontManager.selectedFontKey = fontKey
                                }
                                boardTextFontStyleView.setTextFontTypeLayoutBackground(1)
                            }
                        } else {
                            val typeFontKey = FontManager.fontKeyForType(textSelectFontStyleAssem.fontTypeKey)
                            // An empty type font key never matches, so in that case no view is
                            // highlighted.
                            if (!TextUtils.isEmpty(typeFontKey) && typeFontKey == fontKey && boardTextFontStyleView.isDownloaded()) {
                                boardTextFontStyleView.setTextFontTypeLayoutBackground(1)
                            }
                        }
                        boardTextFontStyleView.tag = fontKey
                        var listener: View.OnClickListener = FontItemClickListener(boardTextFontStyleView, textSelectFontStyleAssem)
                        // The listener gets one extra wrapper when ClickTracking is enabled, and
                        // it is always wrapped by TrackingClickListener.
                        if (ClickTracking.enabled) {
                            listener = ClickListenerWrapper(listener)
                        }
                        val trackingListener = TrackingClickListener(listener)
                        if (NetworkOffChecker.instance.isOffline()) {
                            ViewInjector.instance.injectViewListener(boardTextFontStyleView)
                        }
                        boardTextFontStyleView.setOnClickListener(trackingListener)
                        boardTextFontStyleView.setDownloadCallback(FontDownloadCallback4(textSelectFontStyleAssem))
                        // ApplyFontStyleLambda searches fontItems by key, so each view added to
                        // the layout is also recorded here.
                        textSelectFontStyleAssem.fontItems.add(boardTextFontStyleView)
                        textSelectFontStyleAssem.adapterLazy.value.addView(boardTextFontStyleView)
                    }
                }
            }
        }
        val viewModel = assem.selectFontStyleViewModel
        assem.adapterLazy.value
        val style = viewModel.boardItemLazy.value.style
        if (style != null) {
            val fonts = style.fonts
            if (fonts != null) {
                // Fonts are handled in order, so with several style fonts the last one decides the
                // final selected key and state.
                fonts.forEachIndexed { _, font ->
                    val onFontSelected = UnitPairFunction()
                    val fontStyleData = FontManager.fontStyleList().firstOrNull { it.fontKey == FontManager.normalizeFontKey(font) }
                    // A known font becomes the selected key. Otherwise the first list entry is
                    // selected, but only if its status is 1.
                    if (fontStyleData != null) {
                        val matchedKey = fontStyleData.fontKey
                        if (matchedKey != null) {
                            FontManager.selectedFontKey = matchedKey
                        }
                        viewModel.setState(BoldFontLambda())
                    } else {
                        val fontStyleList = FontManager.fontStyleList()
                        if (!fontStyleList.isEmpty() && (ListProtector.get(fontStyleList, 0) as BoardTextFontStyleData).status == 1) {
                            val firstKey = (ListProtector.get(fontStyleList, 0) as BoardTextFontStyleData).fontKey
                            if (firstKey != null) {
                                FontManager.selectedFontKey = firstKey
                            }
                        }
                        viewModel.setState(TrueResultFunction())
                    }
                    // Looks up the font data for type 2. When it exists, its cache key and the
                    // longIntMap entry for the current selected key are passed to a fresh
                    // UnitPairFunction.
                    val typeFontStyleData = FontManager.fontStyleMap[FontManager.normalizeFontKey(FontManager.fontKeyForType(2))]
                    if (typeFontStyleData != null) {
                        onFontSelected.invoke(
                            FontCacheKeyMapper.toCacheKey(typeFontStyleData),
                            FontManager.longIntMap[FontManager.normalizeFontKey(FontManager.selectedFontKey)],
                        )
                    }
                }
            }
        }
        val subscriber = assem
        // This runs after the views are built, so ApplyFontStyleLambda searches a filled fontItems
        // list when it runs.
        SubscribeHelper.selectSubscribe(subscriber, subscriber.richTextStyleViewModel.value, StyledItemProperty, null, ApplyFontStyleLambda(subscriber))
    }
}
