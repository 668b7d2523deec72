/*
 * Background body that deletes the board effect cache entry under the app cache directory. With no
 * app context it returns null. When the cache path exists it returns deleteFile's Boolean result,
 * and otherwise it returns Unit. It never suspends.
 */
package app.ui;

import android.content.Context;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.bytedance.android.live.effect.board.PCSBoardEffectService$cleanCache$job$1$1", f = "PCSBoardEffectService.kt", l = {}, m = "invokeSuspend")
public final class CleanBoardCacheTask extends SuspendLambda implements Function2 {
    public CleanBoardCacheTask(Continuation<? super CleanBoardCacheTask> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        Continuation completion = (Continuation) continuation;
        return new CleanBoardCacheTask(completion).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CleanBoardCacheTask((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("PCSBoardEffectService@8a7a.cleanCache$job$1$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        Context context = AppThreadUtils.getAppContext();
        Unit unit;
        // A null context skips all file work and yields null instead of Unit.
        if (context != null) {
            String path = FileUtils2.getCacheFile(context, "ttlive_board").getPath();
            File localFile = new LocalFile(path);
            if (localFile.exists()) {
                Boolean deleted = FileUtils10.deleteFile(localFile);
                // Closes the trace section before this early return, so begin and end stay paired
                // on every exit.
                TraceSection.end("PCSBoardEffectService@8a7a.cleanCache$job$1$1");
                return deleted;
            }
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        TraceSection.end("PCSBoardEffectService@8a7a.cleanCache$job$1$1");
        return unit;
    }
}
