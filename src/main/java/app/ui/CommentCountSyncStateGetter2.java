/*
 * Property getter bound to CommentSyncState2's commentCountSyncState, described by owner class,
 * name and getter signature.
 */
package app.ui;

public final class CommentCountSyncStateGetter2 extends PropertyGetter {
    public static final CommentCountSyncStateGetter2 INSTANCE = new CommentCountSyncStateGetter2();

    public CommentCountSyncStateGetter2() {
        super(CommentSyncState2.class, "commentCountSyncState", "getCommentCountSyncState()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Returns the field directly; any other object type fails the cast.
        return ((CommentSyncState2) obj).commentCountSyncState;
    }
}
