/*
 * Suspending block that reports a failed ephemeral key request to a listener. create copies the
 * captured listener and exception onto a new continuation, invoke runs that copy with Unit, and
 * invokeSuspend passes the exception's message on as an error.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bytedance.pipo.googlepay.pushprovisioning.EphemeralKeyProvider$createEphemeralKey$1$2", f = "TokenizeGooglePayFragment.kt", l = {}, m = "invokeSuspend")
public final class EphemeralKeyErrorContinuation extends SuspendLambda implements Function2 {
    // Must be an EphemeralKeyReceiver at run time, because the empty listener type is cast to it
    // before use; any other implementation throws ClassCastException.
    public final EphemeralKeyListener listener;
    // Must be non-null, since getMessage is called on it without a check.
    public final Exception exception;

    public EphemeralKeyErrorContinuation(EphemeralKeyListener ephemeralKeyListener, Exception exc, Continuation<? super EphemeralKeyErrorContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.listener = ephemeralKeyListener;
        this.exception = exc;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new EphemeralKeyErrorContinuation(this.listener, this.exception, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((EphemeralKeyErrorContinuation) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("EphemeralKeyProvider@346d.createEphemeralKey$1$2");
        IntrinsicsKt__IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        EphemeralKeyListener ephemeralKeyListener = this.listener;
        String message = this.exception.getMessage();
        // A null message becomes an empty string, so receiveError never gets null from here; for
        // example, new Exception() with no message reports an empty string.
        String str = message == null ? "" : message;
        ((EphemeralKeyReceiver) ephemeralKeyListener).receiveError(str);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("EphemeralKeyProvider@346d.createEphemeralKey$1$2");
        return unit;
    }
}
