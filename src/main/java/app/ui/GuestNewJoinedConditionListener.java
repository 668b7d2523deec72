/*
 * Fires a "new guest joined" playbook condition when the link player list grows past a stored
 * baseline. Both list callbacks compute the guest count and compare it with
 * condition.newJoinedCount. A larger count logs the old and new counts and reports true through
 * the condition's callback. Any other count replaces the baseline, so a drop lowers the bar for
 * the next event. Errors are ignored.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playcondition.GuestNewJoinedCondition;
import com.bytedance.android.live.liveinteract.multilive.model.MultiLiveGuestInfoList;
import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo;
import com.bytedance.android.livesdk.model.message.LinkMessage;
import com.bytedance.android.livesdk.model.message.linker.listchangemessage.LinkListUser;

public final class GuestNewJoinedConditionListener implements LinkChangeCallback {
    public final GuestNewJoinedCondition condition;

    public GuestNewJoinedConditionListener(GuestNewJoinedCondition guestNewJoinedCondition) {
        this.condition = guestNewJoinedCondition;
    }

    @Override
    public final void onError(Throwable th) {
    }

    @Override
    public final void onListChanged(LinkPlayerList<LinkListUser, LinkMessage> linkPlayerList, int i) {
        int guestCount = CollectionUtil2.getGuestCount(linkPlayerList);
        // For example, with a baseline of 2, a drop to 1 stores 1, and a later rise to 2 exceeds
        // it and fires true.
        if (guestCount > this.condition.newJoinedCount) {
            GuestNewJoinedCondition guestNewJoinedCondition = this.condition;
            StringBuilder newBuilder = StringBuilderUtils.newBuilder();
            newBuilder.append("observe onListChangeByIM, newGuestCount: ");
            newBuilder.append(guestCount);
            newBuilder.append(", lastGuestCount: ");
            newBuilder.append(this.condition.newJoinedCount);
            guestNewJoinedCondition.logConditionMatch(StringBuilderUtils.build(newBuilder));

            // After a match the baseline is not updated, so later events with the same higher
            // count fire true again.
            OngoingCallback ongoingCallback = this.condition.callback;
            if (ongoingCallback == null) {
                return;
            }
            ongoingCallback.onResult(true);
            return;
        }
        // A count equal to or below the baseline becomes the new baseline without calling the
        // callback.
        this.condition.newJoinedCount = guestCount;
    }

    @Override
    public final void onListFetched(LinkPlayerList<LinkPlayerInfo, MultiLiveGuestInfoList> linkPlayerList, int i) {
        int guestCount = CollectionUtil2.getGuestCount(linkPlayerList);
        // This mirrors onListChanged; only the log prefix differs, so each match shows whether it
        // came from a fetch or from a message.
        if (guestCount > this.condition.newJoinedCount) {
            GuestNewJoinedCondition guestNewJoinedCondition = this.condition;
            StringBuilder newBuilder = StringBuilderUtils.newBuilder();
            newBuilder.append("observe onListChangeByFetch, newGuestCount: ");
            newBuilder.append(guestCount);
            newBuilder.append(", lastGuestCount: ");
            newBuilder.append(this.condition.newJoinedCount);
            guestNewJoinedCondition.logConditionMatch(StringBuilderUtils.build(newBuilder));
            OngoingCallback ongoingCallback = this.condition.callback;
            if (ongoingCallback == null) {
                return;
            }
            ongoingCallback.onResult(true);
            return;
        }
        this.condition.newJoinedCount = guestCount;
    }
}
