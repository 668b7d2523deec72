/*
 * Property reference singleton reading listLoadState from a PollVoteDetailListState receiver. The
 * constructor hands the owner class, property name and full getter descriptor to the base class.
 */
package app.ui;

public final class ListLoadStateProperty extends PropertyReference3 {
    public static final ListLoadStateProperty INSTANCE = new ListLoadStateProperty();

    public ListLoadStateProperty() {
        super(PollVoteDetailListState.class, "listLoadState",
                "getListLoadState()Lcom/ss/android/ugc/aweme/inbox/bulletin/viewmodel/BulletinEmojiDetailListLoadStatus;",
                0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PollVoteDetailListState) obj).listLoadState;
    }
}
