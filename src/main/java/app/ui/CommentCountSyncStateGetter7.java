/*
 * Another PropertyGetter for CommentSyncState2's commentCountSyncState field, built with the same
 * owner class, property name and getter signature.
 */
package app.ui;

public final class CommentCountSyncStateGetter7 extends PropertyGetter {
    public static final CommentCountSyncStateGetter7 INSTANCE = new CommentCountSyncStateGetter7();

    public CommentCountSyncStateGetter7() {
        super(CommentSyncState2.class, "commentCountSyncState", "getCommentCountSyncState()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // The argument must be a CommentSyncState2, or the cast throws.
        return ((CommentSyncState2) obj).commentCountSyncState;
    }
}
