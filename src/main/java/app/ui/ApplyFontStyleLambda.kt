/*
 * Selects the font named by a styled item's first paragraph style among the assem's font views. An
 * empty font family only triggers syncSelectedFont. A key that matches no view, or a view without
 * font data or a key, sets NullFontLambda state and then resyncs. A match stores its key as
 * FontManager.selectedFontKey, posts SelectInitialFontRunnable to the adapter view and sets
 * FontStyleApplyLambdaAlt state.
 */
package app.ui

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.font.TextSelectFontStyleAssem
import com.bytedance.bpea.transmit.hook.HandlerHook

class ApplyFontStyleLambda(private val assem: TextSelectFontStyleAssem) : Function2<Any?, OneShot<DecorationToolStyledItem?>, Unit> {
    override fun invoke(receiver: Any?, state: OneShot<DecorationToolStyledItem?>) {
        val richText = state.value
        var currentFontName = richText?.getFirstParagraphStyle()?.fontFamily
        // A null item or style is not empty, so it skips this branch and falls back to
        // "TikTokSans" below.
        if (currentFontName == "") {
            this.assem.syncSelectedFont()
            return
        }
        val fontName = richText?.getFirstParagraphStyle()?.fontFamily ?: "TikTokSans"
        val normalizedKey = FontManager.normalizeFontKey(fontName)
        val fontItemView = this.assem.fontItems.firstOrNull { it.fontData?.fontKey == normalizedKey }
        val fontStyleData = fontItemView?.fontData
        if (fontItemView == null || fontStyleData == null || fontStyleData.fontKey == null) {
            this.assem.selectFontStyleViewModel.setState(NullFontLambda())
            this.assem.syncSelectedFont()
            return
        }
        fontStyleData.fontKey?.let { FontManager.selectedFontKey = it }
        HandlerHook.viewPost(this.assem.adapterLazy.value, SelectInitialFontRunnable(this.assem))
        this.assem.selectFontStyleViewModel.setState(FontStyleApplyLambdaAlt(fontStyleData))
    }
}
