/*
 * Declares the three callbacks a preview card listener receives: a position change with its item
 * and source, a text message, and the start of a preview.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

/**
 * 预览卡 - 回调
 */

public interface PreviewEventCallback {
    void onPreviewChanged(int position, Aweme aweme, String source);

    void onPreviewMessage(String msg);

    void onPreviewStarted();
}
