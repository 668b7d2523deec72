/*
 * Preview callback that ignores every event: errors, start notices, and per-item updates with
 * their index, item and text.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class NoOpAwemeListener implements PreviewEventCallback {
    @Override
    public final void onPreviewError(String str) {
    }

    @Override
    public final void onPreviewStarted() {
    }

    @Override
    public final void onPreviewItem(int i, Aweme aweme, String str) {
    }
}
