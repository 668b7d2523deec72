/*
 * Completion callback for a bulletin preload that only passes "onPreloadResult" to
 * BulletinUtils.logBoard.
 */
package app.ui;

public final class PreloadResultListener implements BulletinCompletionCallback {
    @Override
    public final void onComplete() {
        BulletinUtils.logBoard("onPreloadResult");
    }
}
