/*
 * A thread optimizer that ignores lifecycle, session and paging calls. It reports no active
 * session and returns null message request data.
 */
package app.ui;

public final class NoOpInboxCallbacks implements ActorThreadOptimizer {
    @Override
    public void onStop() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSessionChanged() {
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void onDestroy() {
    }

    /**
     * Returns false even after onStart, because no state is kept.
     */
    @Override
    public boolean isSessionActive() {
        return false;
    }

    @Override
    public MessageRequestData getMessageRequestData() {
        return null;
    }
}
