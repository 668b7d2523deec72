/*
 * Tracks the current guest and times the stretches spent on the owner. Switching to the owner
 * opens a segment, and switching away closes it and adds its length to the shared PkTimerState
 * totals.
 */
package app.ui;

import java.util.List;

public final class GuestSlotState {

    public long totalTime;
    public long currentGuestId;
    public long segmentStartTime;
    public final CompetitionModel pairing;
    public List<Long> guestIds;
    public boolean enabled;

    public GuestSlotState(CompetitionModel pairing) {
        this.pairing = pairing;
        this.guestIds = EmptyList2.INSTANCE;
        this.enabled = true;
    }

    public final void switchGuest(long userId) {
        // Repeated switches to the same user are ignored, so an open segment is not restarted.
        if (currentGuestId == userId) return;

        if (userId == CohostUtils2.getOwnerUserId()) {
            segmentStartTime = TimeUtils5.currentTimeStamp();
        } else {
            // Only a segment opened by a switch to the owner is counted. For example, timestamps
            // 1000 then 4000 add 3000 to the duration and 1 to the count.
            if (segmentStartTime > 0) {
                PkTimerState.ownerWatchDuration += TimeUtils5.currentTimeStamp() - segmentStartTime;
                PkTimerState.ownerWatchCount++;
            }
            segmentStartTime = 0L;
        }
        currentGuestId = userId;
    }
}
