/*
 * Gives generic access to CommentSyncState2.commentCountSyncState through a PropertyGetter
 * registered by class, name and getter signature.
 */
package app.ui;

public final class CommentCountSyncStateGetter6 extends PropertyGetter {
    public static final CommentCountSyncStateGetter6 INSTANCE = new CommentCountSyncStateGetter6();

    public CommentCountSyncStateGetter6() {
        super(CommentSyncState2.class, "commentCountSyncState", "getCommentCountSyncState()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Returns the current field value, which may be null.
        return ((CommentSyncState2) obj).commentCountSyncState;
    }
}
