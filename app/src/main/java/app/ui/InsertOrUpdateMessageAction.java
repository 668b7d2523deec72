/*
 * A two-argument suspend lambda that calls insertOrUpdateMessage on its handler for one captured
 * message, with both boolean flags false. invoke builds a fresh instance through create and runs
 * its body at once. The body has no suspension point, so it finishes in one step and returns Unit.
 * Each run sits inside a matching TraceLogger begin and end pair.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import com.ss.android.ugc.aweme.tako.ccl.model.api.Message;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;


@DebugMetadata(c = "com.ss.android.ugc.aweme.tako.base.handlers.MessageOperatorHandler$insertOrUpdateMessageOpt$1", f = "MessageOperatorHandler.kt", l = {}, m = "invokeSuspend")
public final class InsertOrUpdateMessageAction extends SuspendLambda implements Function2 {
    public final MessageOperatorHandler handler;
    public final Message message;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument goes to create, which ignores it; only the continuation is used.
        return ((InsertOrUpdateMessageAction) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("MessageOperatorHandler@b589.insertOrUpdateMessageOpt$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resumption result is rethrown here, before the handler is touched.
        ResultKt.throwOnFailure(result);
        this.handler.insertOrUpdateMessage(this.message, false, false);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("MessageOperatorHandler@b589.insertOrUpdateMessageOpt$1");
        return unit;
    }

    public InsertOrUpdateMessageAction(MessageOperatorHandler handler, Message message, Continuation completion) {
        // Arity 2 matches Function2; completion is the continuation that receives this lambda's
        // result.
        super(2, completion);
        this.handler = handler;
        this.message = message;
    }

    @Override
    public final Continuation<Unit> create(Object result, Continuation<?> completion) {
        // Copies handler and message into a new instance bound to the new completion, so each
        // invocation runs on its own continuation.
        return (Continuation<Unit>) (Continuation) new InsertOrUpdateMessageAction(this.handler, this.message, (Continuation) completion);
    }
}
