/*
 * Carries a result and a label across suspensions of ContactUploadAuthProcessor.process and
 * re-enters it when resumed.
 */
package app.ui;

import X._03KS;
import X._0myo;

@_0myo(c = "com.ss.android.ugc.aweme.relation.auth.pipeline.contact.ContactUploadAuthProcessor", f = "ContactUploadAuthProcessor.kt", l = {22, 25}, m = "process")
/* compiled from: ContactUploadAuthProcessor.kt */
public final class ContactUploadAuthContinuation extends SuspendContinuationImpl {
    public RelationAuthContext state;
    public Object result;
    public int labelBits;
    public final ContactUploadAuthProcessor processor;

    public ContactUploadAuthContinuation(ContactUploadAuthProcessor contactUploadAuthProcessor, _03KS<? super ContactUploadAuthContinuation> continuation) {
        super((_03KS) continuation);
        this.processor = contactUploadAuthProcessor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ContactUploadAuthProcessor@dfc5.process$1");
        // Stores the resumed value and sets the sign bit of labelBits. It then calls process again
        // with a null context and this object and returns what process returns, inside a trace
        // section.
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        Object process = this.processor.process(null, this);
        TraceLogger.end("ContactUploadAuthProcessor@dfc5.process$1");
        return process;
    }
}
