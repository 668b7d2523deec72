/*
 * Holds the resume state for FacebookRepositoryImpl.sync, re-entering sync from invokeSuspend
 * between TraceLogger begin and end marks.
 */
package app.ui;

import X._03KS;
import X._03Yr;
import X._0myo;

@_0myo(c = "com.ss.android.ugc.aweme.relation.auth.fb.FacebookRepositoryImpl", f = "FacebookRepositoryImpl.kt", l = 41, m = "sync")
public final class FacebookSyncContinuation extends _03Yr {
    public Object result;
    public int label;
    public final FacebookRepositoryImpl repository;

    public FacebookSyncContinuation(FacebookRepositoryImpl impl, _03KS<? super FacebookSyncContinuation> cont) {
        super((_03KS) cont);
        this.repository = impl;
    }

    @Override
    public final Object invokeSuspend(Object v) {
        TraceLogger.begin("FacebookRepositoryImpl@c461.sync$1");
        this.result = v;
        // Sets the sign bit of label on top of its current bits before the call below.
        this.label |= Integer.MIN_VALUE;
        // Passes null as the first argument and this object as the continuation, so the result and
        // label set above travel with the call.
        Object result = repository.sync(null, this);
        TraceLogger.end("FacebookRepositoryImpl@c461.sync$1");
        return result;
    }

}
