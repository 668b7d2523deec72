/*
 * Coroutine body in suspend-lambda form that calls CacheCleaner2.deleteUnusedFiles once for the
 * captured CreativeInfo and completes without suspending. Each invoke call uses create to build a
 * fresh instance bound to the same info and then runs invokeSuspend on it at once. The work sits
 * between a trace begin and end pair.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.CreativeInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.shortvideo.ui.NoFTCShootPageActivityCloseKt$deleteUnusedFilesOnExit$1", f = "NoFTCShootPageActivityClose.kt", l = {}, m = "invokeSuspend")
public final class DeleteUnusedFilesOnExitJob extends SuspendLambda implements Function2 {
    public final CreativeInfo info;

    public DeleteUnusedFilesOnExitJob(CreativeInfo creativeInfo, Continuation<? super DeleteUnusedFilesOnExitJob> continuation) {
        super(2, continuation);
        this.info = creativeInfo;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The first argument is dropped, so only the captured info and the new continuation carry
        // over.
        return (Continuation<Unit>) (Continuation) new DeleteUnusedFilesOnExitJob(this.info, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DeleteUnusedFilesOnExitJob) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("NoFTCShootPageActivityCloseKt@8efb.deleteUnusedFilesOnExit$1");
        // The returned marker is unused because this body never suspends.
        CoroutineSingletons.getCoroutineSuspended();
        // If the coroutine was resumed with a failure, this rethrows it, so deletion does not run
        // after an error.
        ResultUtils.throwOnFailure(obj);
        CacheCleaner2.deleteUnusedFiles(this.info);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("NoFTCShootPageActivityCloseKt@8efb.deleteUnusedFilesOnExit$1");
        return unit;
    }
}
