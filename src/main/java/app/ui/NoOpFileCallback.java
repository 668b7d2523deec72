/*
 * Download callback that ignores both outcomes, discarding the delivered file and error.
 */
package app.ui;

import java.io.File;

public final class NoOpFileCallback extends DownloadCallback {
    @Override
    public final void onFailed(Throwable error) {
    }

    @Override
    public final void onSuccess(File file) {
    }
}
