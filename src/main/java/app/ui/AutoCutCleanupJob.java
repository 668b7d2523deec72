/*
 * Runs as a coroutine body with no suspension points and deletes every file path it captured. Each
 * instance runs to completion in one invokeSuspend call. invoke builds a fresh copy through create
 * and then runs it. The trace section opened at the start is closed before the single return.
 */
package app.ui;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.shortvideo.mvtemplate.autocut.AutoCutAlbumHelper$startAutoCut$1$onCancel$4", f = "AutoCutAlbumHelper.kt", l = {}, m = "invokeSuspend")
public final class AutoCutCleanupJob extends SuspendLambda implements Function2<CoroutineContextHolder, Continuation<? super Unit>, Object> {
    // Paths captured at construction; each is passed to PathUtils.deleteFile in list order.
    public final List<String> $paths;

    public AutoCutCleanupJob(List<String> list, Continuation<? super AutoCutCleanupJob> continuation) {
        super(2, (Continuation) continuation);
        this.$paths = list;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("AutoCutAlbumHelper@9720.startAutoCut$1$onCancel$4");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        try {
            List<String> list = this.$paths;
            Iterator<String> it = list.iterator();
            // An exception from any deletion ends the loop, so paths after the failing one are
            // left in place; the exception goes to CommonUtils.handleException instead of
            // propagating.
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                PathUtils.deleteFile(it.next());
            }
        } catch (Exception e) {
            CommonUtils.handleException(e);
        }
        Unit unit = Unit.INSTANCE;
        TraceSection.end("AutoCutAlbumHelper@9720.startAutoCut$1$onCancel$4");
        return unit;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineContextHolder coroutineContextHolder, Continuation<? super Unit> continuation) {
        return ((AutoCutCleanupJob) create(coroutineContextHolder, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each call makes a new job bound to the given continuation but sharing the same path
        // list.
        return (Continuation<Unit>) (Continuation) new AutoCutCleanupJob(this.$paths, (Continuation) continuation);
    }
}
