/*
 * Relays font results to a color panel. A successful result is forwarded to the panel's
 * font-select callback, and the panel is refreshed. Download errors are ignored.
 */
package app.ui;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.live.livehostimpl.edit.text.font.TextFontStyleData;

public final class FontChangeListener implements FontDownloadCallback3 {
   public final ColorPanelView colorPanel;

   public FontChangeListener(ColorPanelView colorPanel) {
      this.colorPanel = colorPanel;
   }

   @Override
   public final void onFontSelected(TextFontStyleData data, boolean success) {
      if (success && data != null && !TextUtils.isEmpty(data.fileName)) {
         // Results for any file other than the panel's current selectedFileName are dropped, so a
         // late result for an earlier choice has no effect.
         if (data.fileName.equals(this.colorPanel.selectedFileName)) {
            FontSelectCallback fontSelectCallback = this.colorPanel.fontSelectCallback;
            if (fontSelectCallback != null) {
               fontSelectCallback.onFontSelected(data);
            }

            // The refresh runs even when fontSelectCallback is null.
            this.colorPanel.refresh();
         }
      }
   }

   /**
    * Failures stop here; the panel is not told.
    */
   @Override
   public final void onDownloadError() {
   }
}
