/*
 * Single-method callback that receives the chosen font's data.
 */
package app.ui;

import com.ss.android.ugc.aweme.live.livehostimpl.edit.text.font.TextFontStyleData;

public interface FontSelectCallback {
   void onFontSelected(TextFontStyleData data);
}
