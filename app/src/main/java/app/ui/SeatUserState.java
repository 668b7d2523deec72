/*
 * Immutable holder pairing a list of user ids with an active flag. The no-argument form gives a
 * null list and false.
 */
package app.ui;

import java.util.List;

public final class SeatUserState {
    public final boolean active;
    public final List<Long> userIds;

    public SeatUserState() {
        this(null, false);
    }

    public SeatUserState(List<Long> userIds, boolean active) {
        this.active = active;
        this.userIds = userIds;
    }
}
