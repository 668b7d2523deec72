/*
 * A coroutine body that counts the normal drafts matching a query and filter, then sets how many
 * page loads the loader should run. It rethrows a failed resume result, counts on the running
 * thread, logs the total and stores it in loader.lastStatusCode. The page count is the total
 * divided by 48 and rounded up. It goes to loader.taskCount unless singlePage forces it to 1.
 * create and invoke copy the captured values into a new instance and run it at once.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.BaseContinuationImpl;

@DebugMetadata(c = "com.ss.android.ugc.aweme.tools.draft.draftbox.data.DraftLoader$getTotalPage$2", f = "DraftLoader.kt", l = {}, m = "invokeSuspend")
public final class DraftTotalPageContinuation extends SuspendLambda implements Function2 {
    public final DraftCallback $callback;
    public final DraftFilter $filter;
    public final DraftQuery $query;
    public final boolean $singlePage;
    public final DraftLoader loader;

    public DraftTotalPageContinuation(DraftLoader $loader, DraftQuery $query, DraftFilter $filter, DraftCallback $callback, boolean $singlePage, Continuation<? super DraftTotalPageContinuation> $completion) {
        loader = $loader;
        this.$query = $query;
        this.$filter = $filter;
        this.$callback = $callback;
        this.$singlePage = $singlePage;
        super(2, (Continuation) $completion);
    }

    @Override
    public final Object invoke(Object p1, Object continuation) {
        return ((BaseContinuationImpl) (Object) create(p1, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object $result, Continuation<?> $completion) {
        return (Continuation<Unit>) (Continuation) new DraftTotalPageContinuation(this.loader, this.$query, this.$filter, this.$callback, this.$singlePage, (Continuation) $completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        MethodTracer.begin("DraftLoader@8d42.getTotalPage$2");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure($result);
        int totalCount = DraftDao.count(new DraftQueryParams(this.$query, null, null, false, DraftType.NORMAL, null, this.$filter, this.$callback, false, 302));
        boolean z = true;
        AppLogger.warn(LogTag.TAG, "DraftLoader", StringBuilderPool.release(StringBuilderPool.acquire().append("getTotalCount: ").append(totalCount)));
        // lastStatusCode receives the raw draft count, not a page count.
        this.loader.lastStatusCode = totalCount;
        // 48 drafts per page
        int pageCount = totalCount / 48;
        // This rounds up, since a remainder means a partial last page. For example, 100 drafts
        // gives 100 / 48 = 2 with remainder 4, so 3 pages; 96 drafts gives exactly 2; 0 drafts
        // gives 0.
        if (totalCount % 48 == 0) {
            z = false;
        }
        if (z) {
            pageCount++;
        }
        // singlePage replaces the computed count with 1, even when totalCount is 0.
        this.loader.taskCount = this.$singlePage ? 1 : pageCount;
        Unit unit = Unit.INSTANCE;
        MethodTracer.end("DraftLoader@8d42.getTotalPage$2");
        return unit;
    }
}
