/*
 * Callback receiving the chosen TextFontStyleData when a font is clicked.
 */
package app.ui;

import com.ss.android.ugc.aweme.editSticker.text.font.TextFontStyleData;

public interface FontClickListener {
    void onFontClick(TextFontStyleData fontStyleData);
}
