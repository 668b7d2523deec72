/*
 * Looks up one read receipt by key in a captured map and gives it to a callback, inside a
 * coroutine body that finishes without suspending. invoke builds a copy through create that
 * carries the same key, map and callback with the new completion. It then runs invokeSuspend on
 * the copy, which rethrows a failed result before the lookup.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.Continuation;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;


@DebugMetadata(c = "com.ss.android.ugc.aweme.data.ReadReceiptRepo$subscribe$job$1$1$1", f = "ReadReceiptRepo.kt", l = {}, m = "invokeSuspend")
public final class ReadReceiptSubscribeContinuation extends SuspendLambda implements Function2 {
    public final Map<String, ReadReceiptData> receipts;
    public final String key;
    public final Function1<ReadReceiptData, Unit> callback;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("ReadReceiptRepo@2b40.subscribe$job$1$1$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        // The lookup happens when the body runs, not at construction, so the entry present at run
        // time is the one delivered.
        Object data = receipts.get(key);
        // A missing key, or a key mapped to null, skips the callback entirely; for example a map
        // holding only key a, queried with key b, produces no call.
        if (data != null) {
            ((Function1) callback).invoke(data);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ReadReceiptRepo@2b40.subscribe$job$1$1$1");
        return unit;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ReadReceiptSubscribeContinuation) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    public ReadReceiptSubscribeContinuation(String key, Map receipts, Continuation completion, Function1 callback) {
        super(2, completion);
        this.receipts = receipts;
        this.key = key;
        this.callback = callback;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Map<String, ReadReceiptData> map = receipts;
        return (Continuation<Unit>) (Continuation) new ReadReceiptSubscribeContinuation(key, map, completion, callback);
    }
}
