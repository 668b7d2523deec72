/*
 * Holds resume state for the suspending MessageRemote.postQuestionnaireShow call. On resume it
 * keeps the incoming result, marks label, and calls postQuestionnaireShow again on the
 * MessageRemote passed to the constructor. It passes a zero and a null argument and itself as
 * continuation, traced with TraceLogger begin and end.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.tako.base.internal.net.MessageRemote", f = "MessageRemote.kt", l = {716}, m = "postQuestionnaireShow")
public final class PostQuestionnaireShowContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MessageRemote r;

    public PostQuestionnaireShowContinuation(MessageRemote messageRemote, Continuation<? super PostQuestionnaireShowContinuation> continuation) {
        super((Continuation) continuation);
        this.r = messageRemote;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("MessageRemote@c2f6.postQuestionnaireShow$1");
        this.result = result;
        // Setting the top bit of label is the Kotlin coroutine convention for flagging a resumed
        // continuation.
        this.label |= Integer.MIN_VALUE;
        Object objPostQuestionnaireShow = this.r.postQuestionnaireShow(0, null, this);
        TraceLogger.end("MessageRemote@c2f6.postQuestionnaireShow$1");
        return objPostQuestionnaireShow;
    }
}
