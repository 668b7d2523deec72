/*
 * Reacts to font download results for a TextFontStyleLayout, forwarding only the font that layout
 * is still waiting for.
 */
package app.ui;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.editSticker.text.font.TextFontStyleData;

public final class FontDownloadCallback implements FontDownloadCallback2 {

    public final TextFontStyleLayout host;

    public FontDownloadCallback(TextFontStyleLayout host) {
        this.host = host;
    }

    @Override
    public final void onDownloadStart() {
    }

    @Override
    public final void onDownloadResult(TextFontStyleData fontData, boolean isSuccess) {
        // Failed downloads, null data and empty file names are ignored; a result whose file name
        // differs from the host's pending one, including a null pending name, is treated as stale
        // and dropped.
        if (!isSuccess || fontData == null || TextUtils.isEmpty(fontData.fileName)) {
            return;
        }

        if (!fontData.fileName.equals(host.pendingFileName)) {
            return;
        }

        // The listener is notified first, then the host's selection is refreshed with false, even
        // when no listener is set.
        FontClickListener clickCallback = host.fontClickListener;
        if (clickCallback != null) {
            clickCallback.onFontClick(fontData);
        }
        host.refreshSelection(false);
    }
}
