/*
 * Handles the result of a file copy. Progress is ignored. The first success is announced through
 * the shared copy-result listener, and any failure hands the source, target and fallback paths to
 * PublishStateHolder. The "already copied" flag lives in a caller-supplied holder, so the listener
 * fires at most once for each holder, however many completions arrive.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class CopyCallback implements CopyCallback2 {

    public final BooleanHolder copied;

    public final String sourcePath;

    public final String targetPath;

    public final String fallbackPath;

    @Override
    public final void onCopyProgress(long copied, long total) {
    }

    @Override
    public final void onCopyError(int type) {
        PublishStateHolder holder = PublishStateHolder.INSTANCE;
        String sourcePath = this.sourcePath;
        String targetPath = this.targetPath;
        holder.getClass();
        PublishStateHolder.onCopyFailed(sourcePath, targetPath, fallbackPath);
    }

    @Override
    public final void onCopyComplete(boolean success, int indexOfFile, String path) {
        if (success) {
            // Only the first success for a holder invokes the listener with true. Later successes
            // just leave the flag set.
            if (!copied.element) {
                Function1 copyListener = PublishStateHolder.copyResultListener;
                if (copyListener != null) {
                    copyListener.invoke(true);
                }
            }
            copied.element = true;
            return;
        }
        // A failed completion takes the same path as onCopyError.
        PublishStateHolder holder = PublishStateHolder.INSTANCE;
        String sourcePath = this.sourcePath;
        String targetPath = this.targetPath;
        String fallback = this.fallbackPath;
        holder.getClass();
        PublishStateHolder.onCopyFailed(sourcePath, targetPath, fallback);
    }

    public CopyCallback(BooleanHolder copied, String sourcePath, String targetPath, String fallback) {
        this.copied = copied;
        this.sourcePath = sourcePath;
        this.targetPath = targetPath;
        this.fallbackPath = fallback;
    }
}
