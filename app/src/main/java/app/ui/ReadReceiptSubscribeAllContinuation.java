/*
 * Pushes a whole map of read receipts, keyed by string, to one callback from a coroutine body that
 * does not suspend. The map and the callback are captured in the constructor. invoke clones them
 * through create with the new completion and runs invokeSuspend on the clone, which rethrows a
 * failed result and passes the map on as it is.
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


@DebugMetadata(c = "com.ss.android.ugc.aweme.data.ReadReceiptRepo$subscribeAll$job$1$1$1", f = "ReadReceiptRepo.kt", l = {}, m = "invokeSuspend")
public final class ReadReceiptSubscribeAllContinuation extends SuspendLambda implements Function2 {
    public final Function1<Map<String, ReadReceiptData>, Unit> callback;
    // The same map reference goes to every clone and to the callback, so changes made to it
    // elsewhere after construction are visible to the callback.
    public final Map<String, ReadReceiptData> receipts;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("ReadReceiptRepo@2b40.subscribeAll$job$1$1$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        // An empty map is still delivered; nothing is filtered or copied here.
        callback.invoke(receipts);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ReadReceiptRepo@2b40.subscribeAll$job$1$1$1");
        return unit;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ReadReceiptSubscribeAllContinuation) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    public ReadReceiptSubscribeAllContinuation(Function1<? super Map<String, ReadReceiptData>, Unit> block, Map<String, ReadReceiptData> receipts, Continuation<? super ReadReceiptSubscribeAllContinuation> completion) {
        super(2, (Continuation) completion);
        this.callback = (Function1<Map<String, ReadReceiptData>, Unit>) block;
        this.receipts = receipts;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ReadReceiptSubscribeAllContinuation(callback, receipts, (Continuation) completion);
    }
}
