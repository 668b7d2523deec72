/*
 * Base live slot that stamps its creation time into a TimerState5 and, on destroy, zeroes that
 * time and marks the timer finished. It carries a room id that defaults to "-1". A static helper
 * renders the room owner's follow status as text, using the same "-1" placeholder.
 */
package app.ui;

import android.os.Bundle;

import androidx.lifecycle.ViewModel;

import com.bytedance.android.live.base.model.user.FollowInfo;
import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

public abstract class RoomAwareWidget<W, VM extends ViewModel, SlotId extends Enum<SlotId>> extends BaseLiveSlot<W, VM, SlotId> {
    public final TimerState5 timerState = new TimerState5();
    public String roomId = "-1";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Records wall-clock milliseconds at creation; onDestroy resets this to 0.
        timerState.startTime = System.currentTimeMillis();
    }

    @Override
    public void onDestroy() {
        timerState.startTime = 0L;
        timerState.finished = true;
    }

    /** Follow status of the room owner as text, "-1" when unknown. */
    public static String getFollowStatusText(Room room) {
        // A null room, owner or follow info at any step falls through to the final return.
        if (room != null) {
            User owner = room.getOwner();
            if (owner != null) {
                FollowInfo followInfo = owner.getFollowInfo();
                if (followInfo != null) {
                    // For example, a follow status of 2 yields "2".
                    return Long.valueOf(followInfo.getFollowStatus()).toString();
                }
            }
        }
        return "-1";
    }
}
