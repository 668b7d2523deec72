/*
 * Exposes the commentCountSyncState field of CommentSyncState2 as a property getter, identified by
 * owner class, property name and getter signature.
 */
package app.ui;

public final class CommentCountSyncStateGetter extends PropertyGetter {
    public static final CommentCountSyncStateGetter INSTANCE = new CommentCountSyncStateGetter();

    public CommentCountSyncStateGetter() {
        super(CommentSyncState2.class, "commentCountSyncState", "getCommentCountSyncState()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Casting fails for any object that is not a CommentSyncState2.
        return ((CommentSyncState2) obj).commentCountSyncState;
    }
}
