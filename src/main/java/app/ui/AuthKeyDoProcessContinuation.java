/*
 * Coroutine frame for AuthKeyHandler.doProcess. It keeps that call's values between suspensions
 * and, when resumed, stores the incoming value and calls doProcess again with itself as the
 * continuation.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.gamora.editor.audioservice.service.voicechange.pphandlers.PPAuthKeyHandler", f = "PPAuthKeyHandler.kt", l = {31}, m = "doProcess")
public final class AuthKeyDoProcessContinuation extends ContinuationImpl {
    // Resume state. invokeSuspend sets its sign bit so the re-entered call can tell a resumption
    // from a first call.
    public int label;
    public Object savedInput;
    public Object result;
    public Object savedRequest;
    public final AuthKeyHandler handler;

    public AuthKeyDoProcessContinuation(AuthKeyHandler authKeyHandler, Continuation<? super AuthKeyDoProcessContinuation> continuation) {
        super((Continuation) continuation);
        this.handler = authKeyHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PPAuthKeyHandler@84e7.doProcess$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Arguments go in as null. What the call needs on resume is what it kept in this frame's
        // saved fields.
        obj = this.handler.doProcess(null, null, null, this);
        TraceLogger.end("PPAuthKeyHandler@84e7.doProcess$1");
        return obj;
    }
}
