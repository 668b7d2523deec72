/*
 * Holds a team id with its member user ids; the list is stored as given.
 */
package app.ui;

import java.util.List;

public final class TeamUserIds {
    public final int teamId;
    public final List<Long> userIds;

    public TeamUserIds(int teamId, List<Long> userIds) {
        this.teamId = teamId;
        this.userIds = userIds;
    }
}
