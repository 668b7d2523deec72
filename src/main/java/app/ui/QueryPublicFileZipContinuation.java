/*
 * Holds resumption state for DraftPublicFileMigrator.queryPublicFileZip. When resumed, it saves
 * the incoming value in value, sets the top bit of state and calls queryPublicFileZip again,
 * passing itself as the continuation, all between TraceLogger begin and end.
 */
package app.ui;

import X._03KS;
import X._0myo;

/* compiled from: MigrateRequirePublic.kt */
@_0myo(c = "com.ss.android.ugc.aweme.tools.draft.migratedraft.MigrateRequirePublic", f = "MigrateRequirePublic.kt", l = {60}, m = "queryPublicFileZip")
public final class QueryPublicFileZipContinuation extends SuspendContinuationImpl {
    public Object spilled0;
    public int state;
    public final DraftPublicFileMigrator migrator;
    public Object value;

    public QueryPublicFileZipContinuation(DraftPublicFileMigrator migrator, _03KS<? super QueryPublicFileZipContinuation> continuation) {
        super((_03KS) continuation);
        this.migrator = migrator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("MigrateRequirePublic@8c44.queryPublicFileZip$1");
        this.value = obj;
        // OR-ing Integer.MIN_VALUE into state marks it negative; for example, 2 becomes
        // -2147483646.
        this.state |= Integer.MIN_VALUE;
        // The result goes back exactly as queryPublicFileZip returned it, with no boxing.
        Object queryPublicFileZip = this.migrator.queryPublicFileZip(null, null, null, null, this);
        TraceLogger.end("MigrateRequirePublic@8c44.queryPublicFileZip$1");
        return queryPublicFileZip;
    }
}
