/*
 * Deletes, in a coroutine body, the files in one directory whose extension passes u.LJIJ with
 * "mp4" and true. Only direct children are visited and only regular files are considered, so
 * subdirectories and their contents stay. A missing path, a plain file or an unreadable listing
 * leads to no deletions, and the body returns Unit.INSTANCE in each such case. invoke obtains a
 * fresh instance from create holding the same directory and runs invokeSuspend with Unit.INSTANCE.
 */
package app.ui;

import com.bytedance.keva.Keva;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.u;

import sio.SuspendBlock;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.gamora.editorpro.utils.EditorProResManager$deleteMp4FilesInBackground$1$1", f = "EditorProResManager.kt", l = {}, m = "invokeSuspend")
public final class DeleteMp4FilesContinuation extends CoroutineLambda implements Function2 {
    public final File directory;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("EditorProResManager@8687.deleteMp4FilesInBackground$1$1");
        CoroutineMarkers.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // Reading the repo makes sure it has been initialized.
        Keva keva = EditorProKevaRepo.repo;
        File directory = this.directory;
        if (directory.exists() && directory.isDirectory()) {
            File[] listFiles = directory.listFiles();
            // listFiles() returns null when the directory cannot be read, so this guard prevents a
            // NullPointerException in the loop.
            if (listFiles != null) {
                for (File file : listFiles) {
                    if (file.isFile() && u.LJIJ(FileUtils4.getFileExtension(file), "mp4", true)) {
                        // A failed delete does not stop the loop; the remaining files are still
                        // tried.
                        if (file.delete()) {
                            StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append("Deleted: ").append(file.getName()).append(" success"));
                        } else {
                            StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append("Deleted: ").append(file.getName()).append(" failed"));
                        }
                    }
                }
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceSection.end("EditorProResManager@8687.deleteMp4FilesInBackground$1$1");
        return unit;
    }

    // file must not be null: invokeSuspend calls exists() on it without a check.
    public DeleteMp4FilesContinuation(File file, CoroutineContinuation<? super DeleteMp4FilesContinuation> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.directory = file;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new DeleteMp4FilesContinuation(this.directory, (CoroutineContinuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SuspendBlock) (Object) create(obj, (CoroutineContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
