/*
 * Receives the outcome of one font download: the registered style data, or a bare failure.
 */
package app.ui;

import com.ss.android.ugc.aweme.editSticker.text.font.TextFontStyleData;

public interface FontDownloadCallback2 {

     void onDownloadResult(TextFontStyleData data, boolean  success);

     void onDownloadFailed();
}
