/*
 * Coroutine body that deletes the entries of a task's frame directory. As a two-argument suspend
 * lambda, invoke builds a fresh copy through create, bound to the same task, and runs
 * invokeSuspend on it. The body never suspends, so it completes in one pass and returns Unit, with
 * the work bracketed by begin and end trace markers.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * 清理任务的帧目录
 */
@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.tools.music.aichoosemusic.task.BaseAIMusicUploadFrameTask$cleanDirIfNeed$1", f = "BaseAIMusicUploadFrameTask.kt", l = {}, m = "invokeSuspend")
public final class CleanDirIfNeedCoroutine extends SuspendLambda implements Function2 {
    public final BaseAIMusicUploadFrameTask task;

    public CleanDirIfNeedCoroutine(BaseAIMusicUploadFrameTask task, Continuation<? super CleanDirIfNeedCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.task = task;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CleanDirIfNeedCoroutine(this.task, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((CleanDirIfNeedCoroutine) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        BugfixAsyncTrace.begin("BaseAIMusicUploadFrameTask@c042.cleanDirIfNeed$1");
        CoroutineSingletons.getCoroutineSuspended();
        // Rethrows at once if the coroutine was resumed with a failure result, so no files are
        // deleted in that case.
        ResultUtils.throwOnFailure(obj);

        // AlwaysTrueMapper accepts whatever entry the helper offers, so nothing in the directory
        // is filtered out of deletion.
        EmptyStringChecker.deleteMatchingIn(task.getFrameDir(), AlwaysTrueMapper.INSTANCE);
        Unit unit = Unit.INSTANCE;
        BugfixAsyncTrace.end("BaseAIMusicUploadFrameTask@c042.cleanDirIfNeed$1");
        return unit;
    }
}
