/*
 * Loads the share list stored under a key through ShareListCache.loadShareList and returns it
 * after passing it through ListUtils17.toMutableList, as the result of a two-argument suspend
 * lambda. create and invoke carry the captured key into a new instance. invokeSuspend has no
 * suspension point.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.share.order.psp.ShareRecordKevaHelper$getShareList$2", f = "SmartSortStoreShareRecordHelper.kt", l = {}, m = "invokeSuspend")
public final class GetShareListContinuation extends SuspendBlock implements Function2 {
    public final String $key;

    public GetShareListContinuation(String str, CoroutineContinuation<? super GetShareListContinuation> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.$key = str;
    }

    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new GetShareListContinuation(this.$key, (CoroutineContinuation) continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        // Uses create rather than the constructor directly, so $key is copied over.
        return ((GetShareListContinuation) (Object) create(obj, (CoroutineContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("ShareRecordKevaHelper@cfe0.getShareList$2");
        CoroutineIntrinsics.suspendedMarker();
        ResultUtils.throwOnFailure(obj);
        ShareListCache shareListCache = ShareListCache.instance;
        // Unlike the add path, load errors are not caught here and reach the caller.
        List mutableList = ListUtils17.toMutableList(ShareListCache.loadShareList(this.$key));
        TraceSection.end("ShareRecordKevaHelper@cfe0.getShareList$2");
        return mutableList;
    }
}
