package app.ui;

import java.util.List;

public final class SelectedUsersState extends GiftUserState {
    public final boolean expanded;
    public final boolean selectable;
    public final List<Long> userIds;

    /**
     * Keeps list as passed, without copying. z sets selectable and z2 sets expanded.
     */
    public SelectedUsersState(List<Long> list, boolean z, boolean z2) {
        this.userIds = list;
        this.selectable = z;
        this.expanded = z2;
    }
}
