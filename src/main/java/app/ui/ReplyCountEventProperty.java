package app.ui;

/**
 * Property reference to UpvoteViewState.replyCountEvent. get reads the field directly. Use
 * INSTANCE.
 */
public final class ReplyCountEventProperty extends PropertyReferenceBase {
    public static final ReplyCountEventProperty INSTANCE = new ReplyCountEventProperty();

    public ReplyCountEventProperty() {
        super(UpvoteViewState.class, "replyCountEvent", "getReplyCountEvent()Lcom/ss/android/ugc/aweme/upvote/model/RepostReplyCountSyncEvent;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((UpvoteViewState) obj).replyCountEvent;
    }
}
