/*
 * Download listener whose completion, error and progress callbacks all do nothing, so callers that
 * must pass a listener can ignore its events.
 */
package app.ui;

public final class EmptyResourceCallback implements ResourceDownloadListener {
    @Override
    public final void onComplete(String effectId, String str) {
    }

    @Override
    public final void onError(String effectId, ResourceError resourceError) {
    }

    @Override
    public final void onProgress(int i) {
    }
}
