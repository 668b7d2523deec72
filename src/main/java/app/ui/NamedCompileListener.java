/*
 * Drives an editor compile toward a named result. Progress values go to an optional
 * CompressListener, success moves the output from sourcePath to targetPath and reports name and
 * targetPath, and failure deletes the output and reports both with an errType_errCode string. The
 * editor gets LJJIZ(null) unless output is discarded, and a done or error task is then launched on
 * IO.
 */
package app.ui;

import com.ss.android.vesdk.VEEditor;

public final class NamedCompileListener implements EditorCompileListener {
    public final CompressListener callback;
    public final String sourcePath;
    public final String name;
    public final String targetPath;
    public final VEEditor editor;
    public final NamedCompileOptions options;

    @Override
    public final void onCompileDone() {
        // With discardOutput set the output is removed and the listener hears nothing about
        // completion.
        if (this.options.discardOutput) {
            FileDeleter.deleteFile(new LocalFile(this.sourcePath));
        } else {
            new LocalFile(this.sourcePath).renameTo(new LocalFile(this.targetPath));
            CompressListener listener = this.callback;
            if (listener != null) {
                listener.onCompressDone(this.name, this.targetPath);
            }

            this.editor.LJJIZ(null);
        }

        // Scheduled in both branches, so a discarded compile still launches VEEditorUtilsDoneTask.
        CoroutineLauncher.launch(GlobalCoroutineScope.INSTANCE, CoroutineDispatchers.IO, null, new VEEditorUtilsDoneTask(this.editor, null), 2);
    }

    @Override
    public final void onCompileProgress(float progress) {
        CompressListener listener = this.callback;
        if (listener != null) {
            listener.onProgress(progress);
        }

    }

    @Override
    public final void onCompileError(int errType, int errCode, float ratio, String info) {
        FileDeleter.deleteFile(new LocalFile(this.sourcePath));
        CompressListener listener = this.callback;
        if (listener != null) {
            // Error text is errType, an underscore, then errCode, e.g. errType 3 and errCode -2
            // give "3_-2".
            listener.onCompressError(this.name, this.targetPath, StringBuilderUtils.build(StringBuilderUtils.obtain().append(errType).append('_').append(errCode)));
        }

        this.editor.LJJIZ(null);
        CoroutineLauncher.launch(GlobalCoroutineScope.INSTANCE, CoroutineDispatchers.IO, null, new VEEditorUtilsErrorTask(this.editor, null), 2);
    }

    public NamedCompileListener(CompressListener callback, String inputPath, String name, String targetPath, VEEditor editor, NamedCompileOptions options) {
        this.callback = callback;
        this.sourcePath = inputPath;
        this.name = name;
        this.targetPath = targetPath;
        this.editor = editor;
        this.options = options;
    }
}
