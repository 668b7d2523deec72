/*
 * Watches page selections in a room list to detect quick forward swipes through the rooms from the
 * entry config. Each forward move made within 3000 ms of the previous counted change is recorded
 * as a short stay. A backward move or a longer stay clears the record. On the third short stay it
 * asks the list callback to fetch with a filter of the room ids after the current position, and
 * then stops detecting. Detection also stops once a position passes the length of the id array.
 */
package app.ui;

import com.bytedance.android.livesdkapi.session.EnterRoomConfig;

import java.util.ArrayList;
import java.util.List;

public final class NoInterestSwipeDetector implements LiveRoomPageListener {
    /**
     * Once true, onPageSelected only logs, and nothing here ever resets it.
     */
    public boolean hasCommittedRemove;
    /**
     * Stay times in ms of consecutive short forward moves. The list is cleared by a back swipe or
     * a long stay.
     */
    public final List<Long> latestShowDurations;
    /**
     * Room ids from the entry config, or null when the config carries no rooms data.
     */
    public final long[] roomIds;
    /**
     * Wall-clock ms of the last page change the detector acted on.
     */
    public long lastPageTimestamp;

    public LiveRoomListBase callback;
    /**
     * Last accepted position. Reselecting the same position never changes it.
     */
    public int prevPosition;

    public static final int DEFAULT_POSITION = 0;

    @Override
    public final void onPageSelected(int newPos) {

        LiveLogger.logInfo("CastersNoInterestController",
                StringBuilderUtils.build(
                        StringBuilderUtils.newBuilder()
                                .append("onPageSelected prevPosition: ").append(prevPosition)
                                .append(", newPosition: ").append(newPos)
                                .append(", hasCommitedRemove: ").append(hasCommittedRemove)
                ));

        if (!hasCommittedRemove) {
            long[] list = roomIds;
            int count = (list != null) ? list.length : 0;
            // The test is strictly greater than, so a position equal to the length does not
            // disable detection. Even when the flag is set here, the swipe logic below still runs
            // for this call.
            if (newPos > count) {
                hasCommittedRemove = true;
                LiveLogger.logInfo("CastersNoInterestController", "already entered recommends, disable detect");
            }
            // Equal positions fall through both branches and change nothing.
            if (newPos < prevPosition) {
                lastPageTimestamp = System.currentTimeMillis();
                prevPosition = newPos;
                latestShowDurations.clear();
                LiveLogger.logInfo("CastersNoInterestController", "detected swipe back, cleared latestShowDuration list");
            } else if (newPos > prevPosition) {
                long stay = System.currentTimeMillis() - lastPageTimestamp;
                // Example: a move from 2 to 3 after 4500 ms exceeds 3000, so the list is cleared
                // and the timer restarts instead of counting the move.
                if (stay > 3000) {
                    lastPageTimestamp = System.currentTimeMillis();
                    prevPosition = newPos;
                    latestShowDurations.clear();
                    LiveLogger.logInfo("CastersNoInterestController",
                            StringBuilderUtils.build(
                                    StringBuilderUtils.newBuilder()
                                            .append("detected stay time ").append(stay)
                                            .append("ms, exceed the limit ").append(3000)
                                            .append("ms , cleared latestShowDuration list")
                            ));
                } else {
                    latestShowDurations.add(stay);
                    lastPageTimestamp = System.currentTimeMillis();
                    prevPosition = newPos;
                    LiveLogger.logInfo("CastersNoInterestController",
                            StringBuilderUtils.build(
                                    StringBuilderUtils.newBuilder()
                                            .append("append a no interest count, its stay time ").append(stay)
                                            .append("ms, list = ").append(latestShowDurations)
                            ));
                    // Example: with 10 ids and stays of 800, 1200 and 500 ms while moving from 0
                    // to 3, the third entry triggers. prevPosition is already 3, so the ids at
                    // indexes 4 to 9 are collected.
                    if (latestShowDurations.size() >= 3) {
                        LiveLogger.logInfo("CastersNoInterestController",
                                StringBuilderUtils.build(
                                        StringBuilderUtils.newBuilder()
                                                .append("hit swipeCount limit ").append(3)
                                                .append(", doRemoveUnreadRoom, list = ").append(latestShowDurations)
                                ));
                        // Collect the ids of the rooms after the current position
                        List<Long> remainingIds = null;
                        // With no id array, remainingIds stays null, and RoomIdFilter then matches
                        // no room.
                        if (roomIds != null) {
                            ArrayList<Long> buffer = new ArrayList<>();
                            int index = 0;
                            for (long val : roomIds) {
                                if (index > prevPosition) {
                                    buffer.add(val);
                                }
                                index++;
                            }
                            remainingIds = buffer;
                        }
                        LiveLogger.logInfo("CastersNoInterestController",
                                StringBuilderUtils.build(
                                        StringBuilderUtils.newBuilder()
                                                .append("doRemoveUnreadRoom unReadRoomIds = ").append(remainingIds)
                                ));
                        LiveRoomListBase cb = callback;
                        if (cb != null) {
                            cb.fetchRooms(new RoomIdFilter(remainingIds));
                        }
                        // The flag is set even when the callback is null, so removal is attempted
                        // at most once per detector.
                        hasCommittedRemove = true;
                    }
                }
            }
        }
    }

    @Override
    public final void onPageScrolled(int pos, float off, int offPx) {
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    public NoInterestSwipeDetector(EnterRoomConfig config, LiveRoomListBase list) {
        this.callback = list;
        EnterRoomConfig.RoomsData data = config.mRoomsData;
        this.roomIds = (data != null) ? data.roomIds : null;
        this.latestShowDurations = new ArrayList<>();
        LiveLogger.logInfo("CastersNoInterestController",
                StringBuilderUtils.build(
                        StringBuilderUtils.newBuilder()
                                .append("inited roomIds.length = ")
                                .append((roomIds != null) ? Integer.valueOf(roomIds.length) : null)
                ));
        // The timer starts at construction, so the first move is measured from creation.
        this.lastPageTimestamp = System.currentTimeMillis();
        this.prevPosition = DEFAULT_POSITION;
    }
}
