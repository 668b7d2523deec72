/*
 * Runnable that refreshes the row directly after the last hashtag in HashtagListAdapter, inside
 * trace markers; a throwable is rethrown unless ExceptionFilter ignores it.
 */
package app.ui;

public final class NotifyLoadingItemTask implements Runnable {

    public final HashtagListAdapter adapter;

    public NotifyLoadingItemTask(HashtagListAdapter hashtagListAdapter) {
        this.adapter = hashtagListAdapter;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.begin("GameHashTagPresenter$HashtagAdapter@4503.setLoading$1");
        try {
            HashtagListAdapter hashtagListAdapter = this.adapter;
            // hashtags.size() is one past the last tag index; with 5 tags this notifies position
            // 5, the row after them.
            hashtagListAdapter.notifyItemChanged(hashtagListAdapter.hashtags.size());
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceLogger.end("GameHashTagPresenter$HashtagAdapter@4503.setLoading$1");
    }
}
