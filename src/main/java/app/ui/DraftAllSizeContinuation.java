/*
 * A coroutine body that counts every normal draft and stores the count on the loader. create
 * copies the captured loader into a new instance bound to the given completion. invoke builds that
 * instance and runs invokeSuspend at once with Unit. invokeSuspend never suspends: it rethrows a
 * failed resume result, queries the draft store on the running thread, logs the count at error
 * level and writes it to loader.refreshCount.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.BaseContinuationImpl;

@DebugMetadata(c = "com.ss.android.ugc.aweme.tools.draft.draftbox.data.DraftLoader$getAllDraftSize$2", f = "DraftLoader.kt", l = {}, m = "invokeSuspend")
public final class DraftAllSizeContinuation extends SuspendLambda implements Function2 {
    public final DraftLoader loader;

    public DraftAllSizeContinuation(DraftLoader $loader, Continuation<? super DraftAllSizeContinuation> $completion) {
        loader = $loader;
        super(2, (Continuation) $completion);
    }

    @Override
    public final Object invoke(Object p1, Object continuation) {
        return ((BaseContinuationImpl) (Object) create(p1, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object $result, Continuation<?> $completion) {
        return (Continuation<Unit>) (Continuation) new DraftAllSizeContinuation(this.loader, (Continuation) $completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        MethodTracer.begin("DraftLoader@8d42.getAllDraftSize$2");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure($result);
        // Only the NORMAL draft type is set as a filter; no query, sort order or callback is
        // passed.
        int count = DraftDao.count(new DraftQueryParams(null, null, null, false, DraftType.NORMAL, null, null, null, false, 495));
        AppLogger.error(LogTag.TAG, "DraftLoader", StringBuilderPool.release(StringBuilderPool.acquire().append(" getAllDraftSize: ").append(count)));
        // The loader is changed as a side effect; the coroutine's own result is just Unit.
        this.loader.refreshCount = count;
        Unit unit = Unit.INSTANCE;
        MethodTracer.end("DraftLoader@8d42.getAllDraftSize$2");
        return unit;
    }
}
