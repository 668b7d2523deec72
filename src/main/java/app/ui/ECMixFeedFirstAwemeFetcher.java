/*
 * Suspend lambda that fetches one Aweme for a feed item's aid through the detail API. It returns
 * null when the item is null, its aid is null or empty, or the fetch throws. invokeSuspend does
 * not suspend itself; the fetch runs inline between the tracer begin and end calls.
 */
package app.ui;

import com.ss.android.ugc.aweme.detail.api.DetailApiProxyImpl;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.ecommerce.ug.mixfeed.model.ECMixFeedAwemeListModel$refreshList$1$firstAweme$1", f = "ECMixFeedAwemeListModel.kt", l = {}, m = "invokeSuspend")
public final class ECMixFeedFirstAwemeFetcher extends SuspendLambda implements Function2 {
    public final FeedParam2 $item;

    public ECMixFeedFirstAwemeFetcher(FeedParam2 feedParam2, Continuation<? super ECMixFeedFirstAwemeFetcher> continuation) {
        super(2, continuation);
        this.$item = feedParam2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Rebuilds the lambda around the same captured item for the new continuation; the incoming
        // argument is discarded.
        return (Continuation<Unit>) (Continuation) new ECMixFeedFirstAwemeFetcher(this.$item, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        // Each call starts a fresh instance with Unit as its initial result.
        return ((ECMixFeedFirstAwemeFetcher) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MethodTracer.begin("ECMixFeedAwemeListModel@943d.refreshList$1$firstAweme$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        // Rethrows if the coroutine was resumed with a failure, before any fetch is attempted.
        ResultUtils.throwOnFailure(obj);
        Aweme aweme;
        try {
            FeedParam2 item = this.$item;
            String aid;
            // A null item and a null aid both fall back to an empty string, which the emptiness
            // check then rejects.
            if (item == null || (aid = item.getAid()) == null) {
                aid = "";
            }
            if (StringUtils.isNotEmpty(aid)) {
                aweme = DetailApiProxyImpl.getInstance().fetchAweme(aid);
            } else {
                aweme = null;
            }
        } catch (Throwable unused) {
            aweme = null;
        }
        // The catch does not return early, so this end call runs on both the success and failure
        // paths.
        MethodTracer.end("ECMixFeedAwemeListModel@943d.refreshList$1$firstAweme$1");
        return aweme;
    }
}
