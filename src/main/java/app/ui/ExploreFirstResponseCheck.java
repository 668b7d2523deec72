/*
 * Coroutine body that checks whether a first explore response contains any posts. create stores
 * the incoming value in response, and invokeSuspend casts it to ExploreAwemeList. It returns
 * Boolean true only when the item list is non-null and non-empty. invoke chains create and
 * invokeSuspend for the two-argument function form.
 */
package app.ui;

import com.ss.android.ugc.aweme.explore.data.ExploreAwemeList;
import com.ss.android.ugc.aweme.explore.data.ExplorePostItem;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.explore.performance.chunk.ExploreMainTopicChunkProcessRequest$exploreFeedRequestByChunk$firstResponse$2", f = "ExploreMainTopicChunkProcessRequest.kt", l = {}, m = "invokeSuspend")
public final class ExploreFirstResponseCheck extends SuspendLambda implements Function2 {
    // Set by create from the first invoke argument; it must be an ExploreAwemeList, or the cast in
    // invokeSuspend fails.
    public Object response;

    public ExploreFirstResponseCheck(Continuation<? super ExploreFirstResponseCheck> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object value, Object continuation) {
        return ((ExploreFirstResponseCheck) (Object) create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        ExploreFirstResponseCheck exploreFirstResponseCheck = new ExploreFirstResponseCheck((Continuation) continuation);
        // Each invoke builds a fresh instance carrying its own response, so separate calls do not
        // share this field.
        exploreFirstResponseCheck.response = obj;
        return (Continuation<Unit>) (Continuation) exploreFirstResponseCheck;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ExploreMainTopicChunkProcessRequest@d89c.exploreFeedRequestByChunk$firstResponse$2");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.checkResult(obj);
        List<ExplorePostItem> list = ((ExploreAwemeList) this.response).items;
        // Example: items null or empty gives false, one post gives true; a null response throws on
        // the field read instead.
        Boolean hasItems = !(list == null || list.isEmpty());
        TraceLogger.end("ExploreMainTopicChunkProcessRequest@d89c.exploreFeedRequestByChunk$firstResponse$2");
        return hasItems;
    }
}
