/*
 * Carries a result and a label across suspensions of EmailUploadAuthProcessor.process and
 * re-enters it when resumed.
 */
package app.ui;

import X._03KS;
import X._0myo;

@_0myo(c = "com.ss.android.ugc.aweme.relation.auth.pipeline.email.EmailUploadAuthProcessor", f = "EmailUploadAuthProcessor.kt", l = {18}, m = "process")
/* compiled from: EmailUploadAuthProcessor.kt */
public final class EmailUploadAuthContinuation extends SuspendContinuationImpl {
    public RelationAuthContext state;
    public Object result;
    public int labelBits;
    public final EmailUploadAuthProcessor processor;

    public EmailUploadAuthContinuation(EmailUploadAuthProcessor emailUploadAuthProcessor, _03KS<? super EmailUploadAuthContinuation> continuation) {
        super((_03KS) continuation);
        this.processor = emailUploadAuthProcessor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("EmailUploadAuthProcessor@63e0.process$1");
        // Keeps the resumed value in result and sets the sign bit of labelBits. It then re-enters
        // process with a null context and this object, and returns its value between the trace
        // begin and end calls.
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        Object process = this.processor.process(null, this);
        TraceLogger.end("EmailUploadAuthProcessor@63e0.process$1");
        return process;
    }
}
