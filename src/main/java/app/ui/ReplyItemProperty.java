/*
 * Read-only property reference to BulletinCommentState's replyItem field, shared as one singleton.
 * Its get method casts the receiver, so any other type throws ClassCastException.
 */
package app.ui;

public final class ReplyItemProperty extends PropertyReference {
    public static final ReplyItemProperty INSTANCE = new ReplyItemProperty();

    public ReplyItemProperty() {
        super(BulletinCommentState.class, "replyItem", "getReplyItem()Lcom/ss/android/ugc/aweme/inbox/bulletin/comment/powercell/BulletinCommentSheetItem;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((BulletinCommentState) receiver).replyItem;
    }
}
