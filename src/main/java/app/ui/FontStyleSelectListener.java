/*
 * Font click listener that records the chosen font file name with the style manager and then
 * applies the font through the list ability.
 */
package app.ui;

import com.ss.android.ugc.aweme.editSticker.text.font.TextFontStyleData;

public final class FontStyleSelectListener implements FontClickListener {
    public final TextFontListAbility fontSelector;

    @Override
    public final void onFontClick(TextFontStyleData fontData) {
        // A null font click is ignored, so neither the stored key nor the applied font changes.
        if (fontData == null) return;

        TextFontStyleManager.instance().setFontKey(2, fontData.fileName);
        fontSelector.applyFont(fontData, true);
    }

    public FontStyleSelectListener(TextFontListAbility fontSelector) {
        this.fontSelector = fontSelector;
    }
}
