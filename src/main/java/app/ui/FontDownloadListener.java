/*
 * Receives a font fetch outcome: the style data, a success flag and any exception.
 */
package app.ui;

import com.ss.android.ugc.aweme.editSticker.text.font.TextFontStyleData;

public interface FontDownloadListener {

     void onFontResult(TextFontStyleData font, boolean success, Exception exception);
}
