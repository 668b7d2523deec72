/*
 * Holds the resume state for ContactRepositoryImpl.sync, re-entering sync from invokeSuspend
 * between TraceLogger begin and end marks.
 */
package app.ui;

import X._03KS;
import X._03Yr;
import X._0myo;

@_0myo(c = "com.ss.android.ugc.aweme.relation.auth.contact.ContactRepositoryImpl", f = "ContactRepositoryImpl.kt", l = 19, m = "sync")
public final class ContactSyncContinuation extends _03Yr {
    public Object result;
    public int label;
    public final ContactRepositoryImpl repository;

    public ContactSyncContinuation(ContactRepositoryImpl impl, _03KS<? super ContactSyncContinuation> cont) {
        super((_03KS) cont);
        this.repository = impl;
    }

    @Override
    public final Object invokeSuspend(Object v) {
        TraceLogger.begin("ContactRepositoryImpl@59a7.sync$1");
        this.result = v;
        // Sets the sign bit of label on top of its current bits before the call below.
        this.label |= Integer.MIN_VALUE;
        // Passes null as the first argument and this object as the continuation, so the result and
        // label set above travel with the call.
        Object result = repository.sync(null, this);
        TraceLogger.end("ContactRepositoryImpl@59a7.sync$1");
        return result;
    }

}
