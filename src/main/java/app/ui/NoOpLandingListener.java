/*
 * Completion callback whose onComplete and onError both do nothing, ignoring every outcome.
 */
package app.ui;

public final class NoOpLandingListener implements CompletionResultCallback {
    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(ChatMessage2 chatMessage2, int i, String str) {
    }
}
