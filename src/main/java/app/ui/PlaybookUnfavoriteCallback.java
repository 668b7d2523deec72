/*
 * Handles an unfavorite request result for a detail view. On failure it logs the error message. On
 * success it logs and refreshes the favorite icon, with no toast.
 */
package app.ui;

public final class PlaybookUnfavoriteCallback implements UserFeedbackCallback {
    public final PlaybookDetailView view;

    @Override
    public final void onFailed(Throwable th) {
        StringBuilder sb = StringBuilderPool.acquire().append("clickFavorites unFavorite failed:");
        // A null throwable appends the text null after the prefix.
        sb.append(th != null ? th.getMessage() : null);
        MultiGuestLogger.info$default(12, LogTag.of(433, "PlaybookDetailView"), StringBuilderPool.release(sb), null, null);
    }

    @Override
    public final void onSuccess(Object obj) {
        MultiGuestLogger.info$default(12, LogTag.of(429, "PlaybookDetailView"), "clickFavorites unFavorite onSuccess", null, null);
        this.view.updateFavoriteIcon();
    }

    public PlaybookUnfavoriteCallback(PlaybookDetailView playbookDetailView) {
        this.view = playbookDetailView;
    }
}
