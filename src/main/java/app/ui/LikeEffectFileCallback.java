/*
 * Handles the end of the download of one effect picture. On completion it moves the downloaded
 * file to targetPath unless a file already exists there, then logs the URL and the source path. On
 * failure it only logs the error, and on cancellation it does nothing.
 */
package app.ui;

import java.io.File;

public final class LikeEffectFileCallback implements NinePatchCallback {
    public final String targetPath;
    public final String picUrl;

    @Override
    public final void onCanceled() {
    }

    public LikeEffectFileCallback(String str, String str2) {
        this.targetPath = str;
        this.picUrl = str2;
    }

    @Override
    public final void onCompleted(File file) {
        String path;
        // A null or missing file skips the move but is still logged below.
        if (file != null && file.exists()) {
            try {
                File file2 = new LocalFile(this.targetPath);
                // An existing target is kept and the method returns early, so neither the copy nor
                // the log line below runs.
                if (file2.exists()) {
                    return;
                }
                FileUtils10.copyTo(file, file2, true, 4);
                // The source is deleted only after copyTo returns without throwing, so a failed
                // copy leaves the download in place.
                file.delete();
            } catch (Throwable unused) {
            }
        }
        // Any error from the copy or the delete is swallowed above, so this log still runs after a
        // failed move.
        String str = this.picUrl;
        StringBuilder builder = StringBuilderUtils.obtain();
        builder.append("onCompleted picUrl=");
        builder.append(str);
        builder.append(", file = ");
        if (file != null) {
            path = file.getPath();
        } else {
            path = null;
        }
        builder.append(path);
        CommentLogger.logDebug("LikeEffectServiceImpl", StringBuilderUtils.release(builder));
    }

    @Override
    public final void onFailed(Throwable th) {
        String str = this.picUrl;
        StringBuilder builder = StringBuilderUtils.obtain();
        builder.append("onFailed picUrl=");
        builder.append(str);
        builder.append(", throwable ");
        builder.append(th != null ? th.getMessage() : null);
        CommentLogger.logDebug("LikeEffectServiceImpl", StringBuilderUtils.release(builder));
    }
}
