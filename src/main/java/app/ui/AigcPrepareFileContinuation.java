/*
 * Keeps the suspended state of a migrator's prepareFile call so the call can be resumed. result
 * holds the value delivered on resume, and label records where execution continues. invokeSuspend
 * re-enters prepareFile with this object as its continuation.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.tools.draft.migratedraft.provider.pack.migrate.AIGCDraftDatabaseMigrate", f = "AIGCDraftDatabaseMigrate.kt", l = {20}, m = "prepareFile")
public final class AigcPrepareFileContinuation extends SuspendContinuationImpl {

    public Object result;

    public int label;

    public final AIGCDraftDatabaseMigrate migrator;

    public AigcPrepareFileContinuation(AIGCDraftDatabaseMigrate migrator, Continuation<? super AigcPrepareFileContinuation> continuation) {
        super((Continuation) continuation);
        this.migrator = migrator;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Matching begin and end trace markers bracket the whole re-entry into prepareFile.
        TraceLogger.begin("AIGCDraftDatabaseMigrate@8ff7.prepareFile$1");
        this.result = $result;
        // Setting the sign bit of label tells prepareFile it is being resumed with this state
        // object, not called fresh, so the null arguments only fill the signature.
        this.label |= Integer.MIN_VALUE;
        Object $result2 = this.migrator.prepareFile(null, null, this);
        TraceLogger.end("AIGCDraftDatabaseMigrate@8ff7.prepareFile$1");
        return $result2;
    }
}
