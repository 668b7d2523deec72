/*
 * Turns editor compile events into calls on an optional CompileResultCallback and handles the
 * compiled file at sourcePath. Progress only pings the callback. Completion either deletes the
 * file or moves it to targetPath and reports that path, and an error deletes it and reports the
 * failure. After LJJIZ(null) where it applies, a follow-up task runs LJIILIIL on the editor on the
 * IO dispatcher.
 */
package app.ui;

import com.ss.android.vesdk.VEEditor;

/**
 * Compile listener that either deletes the compiled output file or renames it onto targetPath. The editor
 * cleanup task is scheduled on IO in every outcome.
 */
public final class CompileListener implements EditorCompileListener {
    public final CompileResultCallback callback;
    public final String sourcePath;
    public final String targetPath;
    public final VEEditor editor;
    public final CompileOptions options;

    @Override
    public final void onCompileDone() {
        // With discardOutput set the file is deleted, no callback fires and LJJIZ is skipped.
        if (this.options.discardOutput) {
            FileDeleter.deleteFile(new LocalFile(this.sourcePath));
        } else {
            // The move happens before onSuccess, so the reported path is the one the output was
            // moved to.
            new LocalFile(this.sourcePath).renameTo(new LocalFile(this.targetPath));
            CompileResultCallback resultCallback = this.callback;
            if (resultCallback != null) {
                resultCallback.onSuccess(this.targetPath);
            }

            this.editor.LJJIZ(null);
        }

        CoroutineLauncher.launch(GlobalCoroutineScope.INSTANCE, CoroutineDispatchers.IO, null, new CompressVideoDoneTask(this.editor, null), 2);
    }

    @Override
    public final void onCompileProgress(float progress) {
        CompileResultCallback resultCallback = this.callback;
        if (resultCallback != null) {
            resultCallback.onProgress();
        }

    }

    @Override
    public final void onCompileError(int errType, int errCode, float ratio, String info) {
        // Deletion comes first, and LJJIZ(null) runs even when no callback is set.
        FileDeleter.deleteFile(new LocalFile(this.sourcePath));
        CompileResultCallback resultCallback = this.callback;
        if (resultCallback != null) {
            StringBuilderUtils.build(StringBuilderUtils.obtain().append(errType).append('_').append(errCode));
            resultCallback.onError();
        }

        this.editor.LJJIZ(null);
        CoroutineLauncher.launch(GlobalCoroutineScope.INSTANCE, CoroutineDispatchers.IO, null, new CompressVideoErrorTask(this.editor, null), 2);
    }

    public CompileListener(CompressVideoCallback callback, String inputPath, String resultPath, String targetPath, VEEditor editor, CompileOptions options) {
        this.callback = callback;
        this.sourcePath = resultPath;
        this.targetPath = targetPath;
        this.editor = editor;
        this.options = options;
    }
}
