/*
 * Holds the resumable state for ContactBaseHandler.handle. invokeSuspend stores the incoming value
 * in result, marks label and calls handle again with this same object. It returns whatever handle
 * returns, between trace markers.
 */
package app.ui;

import X._03KS;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.relation.auth.contact.handler.ContactBaseHandler", f = "ContactBaseHandler.kt", l = {35}, m = "handle")
public final class ContactHandleContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final ContactBaseHandler handler;

    public ContactHandleContinuation(ContactBaseHandler handler, _03KS<? super ContactHandleContinuation> continuation) {
        super((_03KS) continuation);
        this.handler = handler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ContactBaseHandler@cc97.handle$1");
        result = obj;
        // Sets the sign bit of label. For example, label 1 becomes 0x80000001, which reads as
        // negative.
        label |= Integer.MIN_VALUE;
        Object handle = handler.handle(this);
        TraceLogger.end("ContactBaseHandler@cc97.handle$1");
        return handle;
    }
}
