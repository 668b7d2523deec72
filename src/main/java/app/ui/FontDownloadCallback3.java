/*
 * Callback contract for a font being chosen and for a failed download.
 */
package app.ui;

import com.ss.android.ugc.aweme.live.livehostimpl.edit.text.font.TextFontStyleData;

public interface FontDownloadCallback3 {
   void onFontSelected(TextFontStyleData fontData, boolean isDefault);

   void onDownloadError();
}
