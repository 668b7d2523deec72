/*
 * Coroutine body that unpacks an effect's downloaded zip archive into its unzip directory and then
 * deletes the archive. The target directory is cleared first, so files from an earlier unpack do
 * not mix with the new ones. create copies the captured effect into a new instance for each run,
 * and invoke runs that copy's body. The archive is removed in a finally block, so it is gone
 * whether or not extraction worked.
 */
package app.ui;

import android.util.Log;

import com.ss.android.ugc.effectmanager.common.utils.FileUtils;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.io.File;
import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.tools.draft.download.DraftStickerDownloadMgrKt$unzipDraftStickerRes$2", f = "DraftStickerDownloadMgr.kt", l = {}, m = "invokeSuspend")
public final class DraftStickerUnzipAction extends SuspendLambda implements Function2 {
    public final Effect effect;

    public DraftStickerUnzipAction(Effect effect,
                            Continuation<? super DraftStickerUnzipAction> continuation) {
        // Arity 2 matches Function2: a receiver plus the continuation.
        super(2, (Continuation) continuation);
        this.effect = effect;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DraftStickerUnzipAction(this.effect, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DraftStickerUnzipAction) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("DraftStickerDownloadMgrKt@ddef.unzipDraftStickerRes$2");
        CoroutineSingletons.getCoroutineSuspended();
        // A failed result handed in stops the body here, before any file is touched.
        ResultUtils.throwOnFailure(obj);
        // The zip path is read here for the delete in finally; the unzip call reads it again from
        // the effect.
        File file2 = new LocalFile(this.effect.getZipPath());
        try {
            // unZip can throw IOException without declaring it
            if (false) {
                throw (IOException) null;
            }
            FileUtils fileUtils = FileUtils.INSTANCE;
            // Because the directory is removed first, a failed unzip leaves it empty or partly
            // filled rather than holding the previous contents.
            fileUtils.removeDir(this.effect.getUnzipPath());
            fileUtils.unZip(this.effect.getZipPath(), this.effect.getUnzipPath());
        } catch (IOException e) {
            // IO failures are only logged, and the body still returns Unit, so the result does not
            // show whether extraction succeeded.
            ToolsLog.error(Log.getStackTraceString(e));
        } finally {
            // This runs on both paths, so a corrupt archive is deleted as well rather than kept.
            file2.delete();
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("DraftStickerDownloadMgrKt@ddef.unzipDraftStickerRes$2");
        return unit;
    }
}
