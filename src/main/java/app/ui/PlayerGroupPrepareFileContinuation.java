/*
 * Keeps the suspended state of the player-group migrator's prepareFile call. result stores the
 * value delivered on resume, and label stores the resume point. invokeSuspend calls prepareFile
 * again with this object as its continuation.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.tools.draft.migratedraft.provider.pack.migrate.PlayerGroupIdRecorderMigrate", f = "PlayerGroupIdRecorderMigrate.kt", l = {24}, m = "prepareFile")
public final class PlayerGroupPrepareFileContinuation extends SuspendContinuationImpl {

    public Object result;

    public int label;

    public final PlayerGroupIdRecorderMigrate migrator;

    public PlayerGroupPrepareFileContinuation(PlayerGroupIdRecorderMigrate migrator, Continuation<? super PlayerGroupPrepareFileContinuation> continuation) {
        super((Continuation) continuation);
        this.migrator = migrator;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Begin and end trace markers with the same label bracket the re-entry.
        TraceLogger.begin("PlayerGroupIdRecorderMigrate@54cc.prepareFile$1");
        this.result = $result;
        // Setting the sign bit of label signals a resumption with this state object, so the two
        // null arguments only fill the signature.
        this.label |= Integer.MIN_VALUE;
        Object $result2 = this.migrator.prepareFile(null, null, this);
        TraceLogger.end("PlayerGroupIdRecorderMigrate@54cc.prepareFile$1");
        return $result2;
    }
}
