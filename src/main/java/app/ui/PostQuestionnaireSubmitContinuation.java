/*
 * Holds resume state for the suspending MessageRemote.postQuestionnaireSubmit call. When resumed,
 * it saves the incoming result, marks label, and calls postQuestionnaireSubmit again on the
 * MessageRemote supplied at construction. It passes zero and null arguments and itself as
 * continuation, with the call bracketed by TraceLogger begin and end.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.tako.base.internal.net.MessageRemote", f = "MessageRemote.kt", l = {734}, m = "postQuestionnaireSubmit")
public final class PostQuestionnaireSubmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MessageRemote r;

    public PostQuestionnaireSubmitContinuation(MessageRemote messageRemote, Continuation<? super PostQuestionnaireSubmitContinuation> continuation) {
        super((Continuation) continuation);
        this.r = messageRemote;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("MessageRemote@c2f6.postQuestionnaireSubmit$1");
        this.result = result;
        // The sign bit set on label follows the Kotlin coroutine convention for flagging a resumed
        // continuation.
        this.label |= Integer.MIN_VALUE;
        Object objPostQuestionnaireSubmit = this.r.postQuestionnaireSubmit(0, null, 0, null, null, this);
        TraceLogger.end("MessageRemote@c2f6.postQuestionnaireSubmit$1");
        return objPostQuestionnaireSubmit;
    }
}
