/*
 * Coroutine that starts the deferred parse of a lazily loaded explore page. It launches
 * ExploreLazyLoadMoreParseCoroutine in the scope passed to invoke only when three conditions hold:
 * the item list is non-empty, the raw response string is present, and ListUtils.validateFirst
 * marks the items valid. The launched job is stored in list.pendingJob. If the conditions fail,
 * pendingJob is left unchanged. An exception during launch clears pendingJob and is reported, and
 * the coroutine still returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.explore.data.ExploreAwemeList;
import com.ss.android.ugc.aweme.explore.data.ExplorePostItem;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.explore.performance.chunk.ExploreLazyLoadMoreParser$process$1", f = "ExploreLazyLoadMoreParser.kt", l = {}, m = "invokeSuspend")
public final class ExploreLazyLoadMoreParseJob extends SuspendLambda implements Function2 {
    // Scope set by create; the child parse is launched in it, so it runs within that scope's
    // lifetime.
    public Object scope;
    // Checked before launching; these items are not passed on to the child.
    public final List<ExplorePostItem> items;
    // Raw response JSON handed to the child parser; null prevents the launch.
    public final String responseList;
    public final ExploreAwemeList list;
    // Passed to the child as the number of leading entries to drop.
    public final int offset;

    public ExploreLazyLoadMoreParseJob(List<ExplorePostItem> list, String str, ExploreAwemeList exploreAwemeList, int i, Continuation<? super ExploreLazyLoadMoreParseJob> continuation) {
        super(2, (Continuation) continuation);
        this.items = list;
        this.responseList = str;
        this.list = exploreAwemeList;
        this.offset = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((ExploreLazyLoadMoreParseJob) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        ExploreLazyLoadMoreParseJob exploreLazyLoadMoreParseJob = new ExploreLazyLoadMoreParseJob(this.items, this.responseList, this.list, this.offset, (Continuation) continuation);
        exploreLazyLoadMoreParseJob.scope = obj;
        return (Continuation<Unit>) (Continuation) exploreLazyLoadMoreParseJob;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ExploreLazyLoadMoreParser@42b.process$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.checkResult(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        try {
            // The conditions are evaluated in order, so validateFirst is never called on an empty
            // list or when there is no response text.
            List<ExplorePostItem> list = this.items;
            String str = this.responseList;
            // 满足条件时异步解析剩余数据
            if (!list.isEmpty() && str != null && ListUtils.validateFirst(list).valid) {
                ExploreAwemeList exploreAwemeList = this.list;
                // Launch returns at once with a job handle, which is stored on the list; this
                // coroutine itself always returns Unit.
                exploreAwemeList.pendingJob = CoroutineLauncher.launch(coroutineScope, null, null, new ExploreLazyLoadMoreParseCoroutine(str, this.offset, exploreAwemeList, null), 3);
            }
        } catch (Exception e) {
            // Resets pendingJob when the launch fails; the error is reported rather than thrown.
            this.list.pendingJob = null;
            ErrorReporter.report(e);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ExploreLazyLoadMoreParser@42b.process$1");
        return unit;
    }
}
