/*
 * Adapts a font download callback to FontLoadCallback3 by reducing each download outcome to a
 * plain success or failure signal.
 */
package app.ui;

import com.bytedance.android.livesdkapi.host.editor.board.BoardTextFontStyleData;

public final class FontDataCallbackAdapter implements FontDownloadCallback5 {
    public final FontLoadCallback3 callback;

    public FontDataCallbackAdapter(FontLoadCallback3 callback) {
        this.callback = callback;
    }

    @Override
    public void onFontDownloadResult(BoardTextFontStyleData data, boolean success) {
        // Both the style data and the boolean are discarded, so even a result with false is
        // reported as success.
        callback.onSuccess();
    }

    @Override
    public void onFontDownloadFailed() {
        callback.onFail();
    }
}
