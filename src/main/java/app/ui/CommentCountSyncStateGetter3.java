/*
 * Reads commentCountSyncState from a CommentSyncState2 through the PropertyGetter contract, with
 * the same class, name and signature metadata.
 */
package app.ui;

public final class CommentCountSyncStateGetter3 extends PropertyGetter {
    public static final CommentCountSyncStateGetter3 INSTANCE = new CommentCountSyncStateGetter3();

    public CommentCountSyncStateGetter3() {
        super(CommentSyncState2.class, "commentCountSyncState", "getCommentCountSyncState()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Reads the field straight off the cast object, with no null check.
        return ((CommentSyncState2) obj).commentCountSyncState;
    }
}
