/*
 * Re-evaluates a guest-count playbook condition whenever the link player list is fetched or
 * changes, and reports the outcome through the condition's callback. Both list events reduce the
 * list to a guest count with CollectionUtil2.getGuestCount and pass it to checkGuestCount. That
 * method compares the count with the condition's configured count using the condition's operator,
 * logs a match or non-match line, and calls callback.onResult with true or false. Errors from the
 * list source are ignored.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playcondition.GuestCountCondition;
import com.bytedance.android.live.liveinteract.multilive.model.MultiLiveGuestInfoList;
import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo;
import com.bytedance.android.livesdk.condition.Condition;
import com.bytedance.android.livesdk.model.message.LinkMessage;
import com.bytedance.android.livesdk.model.message.linker.listchangemessage.LinkListUser;

public final class GuestCountConditionListener implements LinkChangeCallback {
    public final GuestCountCondition condition;

    public GuestCountConditionListener(GuestCountCondition guestCountCondition) {
        this.condition = guestCountCondition;
    }

    /**
     * The live count i is the left operand and the configured guestCount is the right, so with 4
     * guests and a configured 3 the call is compareByOperator(4, 3, operator).
     */
    public final void checkGuestCount(int i) {
        Boolean compareByOperator;
        Integer num = this.condition.guestCount;
        // Without a configured count nothing is logged and the callback is not called.
        if (num == null) {
            return;
        }
        int intValue = num.intValue();
        Condition condition = this.condition.condition;
        String operator;
        // A missing condition or operator leaves compareByOperator null instead of comparing.
        if (condition != null && (operator = condition.getOperator()) != null) {
            compareByOperator = PlaybookConditionUtils.compareByOperator(i, intValue, operator);
        } else {

            compareByOperator = null;
        }
        if (AppThreadUtils.isTrue(compareByOperator)) {
            GuestCountCondition guestCountCondition = this.condition;
            StringBuilder newBuilder = StringBuilderUtils.newBuilder();
            newBuilder.append("conditionMatch - ");
            newBuilder.append("guest_count");
            newBuilder.append(": userListener");
            guestCountCondition.logConditionMatch(StringBuilderUtils.build(newBuilder));
            // The match is still logged when no callback is attached.
            OngoingCallback ongoingCallback = this.condition.callback;
            if (ongoingCallback == null) {
                return;
            }
            ongoingCallback.onResult(true);
            return;
        }
        // Any result other than a true comparison falls through to here and reports false.
        GuestCountCondition guestCountCondition2 = this.condition;
        StringBuilder newBuilder2 = StringBuilderUtils.newBuilder();
        newBuilder2.append("conditionNotMatch - ");
        newBuilder2.append("guest_count");
        newBuilder2.append(": userListener false");
        guestCountCondition2.logConditionMatch(StringBuilderUtils.build(newBuilder2));
        OngoingCallback ongoingCallback2 = this.condition.callback;
        if (ongoingCallback2 == null) {
            return;
        }
        ongoingCallback2.onResult(false);
    }

    @Override
    public final void onError(Throwable th) {
    }

    @Override
    public final void onListChanged(LinkPlayerList<LinkListUser, LinkMessage> linkPlayerList, int i) {
        checkGuestCount(CollectionUtil2.getGuestCount(linkPlayerList));
    }

    @Override
    public final void onListFetched(LinkPlayerList<LinkPlayerInfo, MultiLiveGuestInfoList> linkPlayerList, int i) {
        checkGuestCount(CollectionUtil2.getGuestCount(linkPlayerList));
    }
}
