/*
 * Holds resumption state for DraftMigrator.queryFileZip. invokeSuspend records the incoming value,
 * flags state, and calls queryFileZip again with this object as the continuation, tracing the call
 * with TraceLogger.
 */
package app.ui;

import X._03KS;
import X._0myo;

/* compiled from: MigrateRequireDraft.kt */
@_0myo(c = "com.ss.android.ugc.aweme.tools.draft.migratedraft.MigrateRequireDraft", f = "MigrateRequireDraft.kt", l = {72}, m = "queryFileZip")
public final class QueryFileZipContinuation extends SuspendContinuationImpl {
    public Object spilled0;
    public int state;
    public final DraftMigrator migrator;
    public Object value;

    public QueryFileZipContinuation(DraftMigrator migrator, _03KS<? super QueryFileZipContinuation> continuation) {
        super((_03KS) continuation);
        this.migrator = migrator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("MigrateRequireDraft@b0bf.queryFileZip$1");
        this.value = obj;
        // The flag field here is named state. Its sign bit is set and its other bits are kept.
        this.state |= Integer.MIN_VALUE;
        // Unlike the repository continuations, whatever queryFileZip returns is passed back
        // without boxing or comparison.
        Object queryFileZip = this.migrator.queryFileZip(null, null, null, null, 0, this);
        TraceLogger.end("MigrateRequireDraft@b0bf.queryFileZip$1");
        return queryFileZip;
    }
}
