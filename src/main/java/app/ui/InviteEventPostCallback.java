/*
 * Listener that, on a successful join, hands a JoinedGroupSuccessEvent carrying the stored group
 * id to EventBus.LIZLLL().LJIILL. It ignores the joined id argument, results and status changes.
 */
package app.ui;

import org.greenrobot.eventbus.EventBus;

public final class InviteEventPostCallback implements ConversationSelectionListener {
    public final String groupId;

    @Override
    public final void onResult(ApiError apiError) {
    }

    @Override
    public final void onJoinSuccess(String str) {
        EventBus.LIZLLL().LJIILL(new JoinedGroupSuccessEvent(this.groupId));
    }

    @Override
    public final void onStatusChanged(JoinStatus joinStatus) {
    }

    public InviteEventPostCallback(String str) {
        this.groupId = str;
    }
}
