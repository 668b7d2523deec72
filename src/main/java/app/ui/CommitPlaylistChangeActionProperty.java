/*
 * Singleton property reference naming the commitPlaylistChangeAction field of EditPlaylistState.
 * get casts its argument to EditPlaylistState, so any other type throws ClassCastException.
 */
package app.ui;

public final class CommitPlaylistChangeActionProperty extends PropertyReference {
    public static final CommitPlaylistChangeActionProperty INSTANCE = new CommitPlaylistChangeActionProperty();

    public CommitPlaylistChangeActionProperty() {
        super(EditPlaylistState.class, "commitPlaylistChangeAction", "getCommitPlaylistChangeAction()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((EditPlaylistState) obj).commitPlaylistChangeAction;
    }
}
