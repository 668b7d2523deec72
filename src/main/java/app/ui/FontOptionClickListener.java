/*
 * Click handler for a font option. It records the option's font name on the assem, then lets the
 * option view decide whether the click changes the style.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.font.TextSelectFontStyleAssem;
import com.bytedance.android.livesdkapi.host.editor.board.BoardTextFontStyleData;

public final class FontOptionClickListener implements View.OnClickListener {

    public final BoardTextFontStyleView state;
    public final TextSelectFontStyleAssem assem;

    @Override
    public final void onClick(View view) {
        BoardTextFontStyleData fontData = this.state.getFontData();
        if (fontData != null) {
            String fontName = fontData.getFontName();
            // A null font data or font name leaves the previously selected name in place.
            if (fontName != null) {
                this.assem.selectedFontName = fontName;
            }
        }
        // The assem is notified only when onFontClicked returns true. It then receives the font
        // data read again at that point, which may be null.
        if (this.state.onFontClicked()) {
            this.assem.onFontStyleChanged$live_saas_content_cn_release(this.state.getFontData());
        }
    }

    public FontOptionClickListener(BoardTextFontStyleView state, TextSelectFontStyleAssem assem) {
        this.state = state;
        this.assem = assem;
    }
}
