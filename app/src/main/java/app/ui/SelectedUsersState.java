/*
 * Describes a user selection as a list of user ids plus selectable and expanded flags; with no
 * equals override, two instances compare by identity.
 */
package app.ui;

import java.util.List;

public final class SelectedUsersState extends GiftUserState {
    public final boolean expanded;
    public final boolean selectable;
    public final List<Long> userIds;

    /**
     * Keeps userIds as passed, without copying.
     */
    public SelectedUsersState(List<Long> userIds, boolean selectable, boolean expanded) {
        this.userIds = userIds;
        this.selectable = selectable;
        this.expanded = expanded;
    }
}
