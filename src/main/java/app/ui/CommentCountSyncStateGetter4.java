/*
 * Wraps access to CommentSyncState2's commentCountSyncState field in a PropertyGetter that carries
 * the owner class, name and getter signature.
 */
package app.ui;

public final class CommentCountSyncStateGetter4 extends PropertyGetter {
    public static final CommentCountSyncStateGetter4 INSTANCE = new CommentCountSyncStateGetter4();

    public CommentCountSyncStateGetter4() {
        super(CommentSyncState2.class, "commentCountSyncState", "getCommentCountSyncState()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Only CommentSyncState2 instances are accepted; others fail the cast.
        return ((CommentSyncState2) obj).commentCountSyncState;
    }
}
