/*
 * Background parse step for loading more explore items. It re-parses a raw JSON response into a
 * new ExploreAwemeList with the adapter factory's limit switched off. It keeps only the entries
 * after offset, copies the source list's request id onto the result and returns it. It returns
 * null when parsing yields nothing or the parsed list has no more than offset entries.
 * ExploreLazyLoadMoreParseJob launches it.
 */
package app.ui;

import com.ss.android.ugc.aweme.explore.data.ExploreAwemeList;
import com.ss.android.ugc.aweme.explore.data.ExplorePostItem;
import com.ss.android.ugc.aweme.explore.performance.json.ExploreAwemeListTypeAdapterFactory;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.explore.performance.chunk.ExploreLazyLoadMoreParser$process$1$1", f = "ExploreLazyLoadMoreParser.kt", l = {}, m = "invokeSuspend")
public final class ExploreLazyLoadMoreParseCoroutine extends SuspendLambda implements Function2 {
    public final String json;
    // Number of leading parsed entries to drop from the result.
    public final int offset;
    // Only its request id is read, and it is copied onto the returned list.
    public final ExploreAwemeList sourceList;

    public ExploreLazyLoadMoreParseCoroutine(String str, int i, ExploreAwemeList exploreAwemeList, Continuation<? super ExploreLazyLoadMoreParseCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.json = str;
        this.offset = i;
        this.sourceList = exploreAwemeList;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((ExploreLazyLoadMoreParseCoroutine) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ExploreLazyLoadMoreParseCoroutine(this.json, this.offset, this.sourceList, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ExploreLazyLoadMoreParser@42b.process$1$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.checkResult(obj);
        // Static switch on the adapter factory, set before parsing and not restored in this
        // method.
        ExploreAwemeListTypeAdapterFactory.limitEnabled = false;
        GsonHelper gsonHelper = ExploreAwemePreloader.gsonHelper;
        String json = this.json;
        gsonHelper.getClass();
        ExploreAwemeList exploreAwemeList = (ExploreAwemeList) GsonHelper.fromJson(json, ExploreAwemeList.class);
        // 只保留 offset 之后的条目
        if (exploreAwemeList != null) {
            // The parse result is used only when it is non-null and has more entries than offset.
            int i = this.offset;
            ExploreAwemeList source = this.sourceList;
            List list = exploreAwemeList.items;
            if (list == null) {
                list = EmptyList.INSTANCE;
            }
            // Copied so that subList works on a list this coroutine owns; the returned items is a
            // view backed by this copy.
            ArrayList arrayList = new ArrayList(list);
            // Example: offset 10 with 25 parsed entries keeps indices 10 to 24, which is 15 items;
            // 10 or fewer entries return null.
            if (arrayList.size() > i) {
                exploreAwemeList.setRequestId(source.getRequestId());
                exploreAwemeList.items = arrayList.subList(i, arrayList.size());
                TraceLogger.end("ExploreLazyLoadMoreParser@42b.process$1$1");
                return exploreAwemeList;
            }
        }
        TraceLogger.end("ExploreLazyLoadMoreParser@42b.process$1$1");
        return null;
    }
}
