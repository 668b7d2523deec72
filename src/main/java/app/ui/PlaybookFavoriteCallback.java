/*
 * Handles a favorite request result for a detail view. On failure it logs the error message. On
 * success it shows a toast, logs, then refreshes the view's favorite icon.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class PlaybookFavoriteCallback implements UserFeedbackCallback {
    public final PlaybookDetailView view;

    @Override
    public final void onFailed(Throwable th) {
        StringBuilder sb = StringBuilderPool.acquire().append("clickFavorites failed:");
        // A null throwable appends the text null after the prefix.
        sb.append(th != null ? th.getMessage() : null);
        MultiGuestLogger.info$default(12, LogTag.of(404, "PlaybookDetailView"), StringBuilderPool.release(sb), null, null);
    }

    @Override
    public final void onSuccess(Object obj) {
        ToastUtils.showToast(R.string.wam);
        MultiGuestLogger.info$default(12, LogTag.of(400, "PlaybookDetailView"), "clickFavorites onSuccess", null, null);
        // The icon is refreshed only on success, so a failed request leaves it as it was.
        this.view.updateFavoriteIcon();
    }

    public PlaybookFavoriteCallback(PlaybookDetailView playbookDetailView) {
        this.view = playbookDetailView;
    }
}
