/*
 * Provides a PropertyGetter for the commentCountSyncState field of CommentSyncState2, passing its
 * class, name and getter signature to the base.
 */
package app.ui;

public final class CommentCountSyncStateGetter5 extends PropertyGetter {
    public static final CommentCountSyncStateGetter5 INSTANCE = new CommentCountSyncStateGetter5();

    public CommentCountSyncStateGetter5() {
        super(CommentSyncState2.class, "commentCountSyncState", "getCommentCountSyncState()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // A null or wrongly typed argument fails here.
        return ((CommentSyncState2) obj).commentCountSyncState;
    }
}
