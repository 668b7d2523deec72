/*
 * Download callback that ignores success, failure and cancellation. It serves requests whose
 * result is not needed, such as the sticker preload.
 */
package app.ui;

import java.io.File;

public final class NoopDownloadCallback extends BaseDownloadCallback {
    @Override
    public final void onSuccess(File file) {
    }

    @Override
    public final void onFailed(Throwable th) {
    }
}
