/*
 * Receives a pair whose second element is the member list of one conversation. When the task's
 * syncOnEmpty flag is set and the list is non-empty, it pushes the list to the list model. It then
 * lets the task handle the list and runs the done runnable last.
 */
package app.ui;

import android.util.Pair;

import java.util.List;

public final class ConversationListCallback2 implements ResponseCallback4 {
    public final ParticipantsListTask task;
    public final String conversationId;
    public final Runnable doneRunnable;

    public ConversationListCallback2(ParticipantsListTask participantsListTask, String str, HandleMsgRunnable runnable2) {
        this.task = participantsListTask;
        this.conversationId = str;
        this.doneRunnable = runnable2;
    }

    @Override
    public final void onResult(Object obj) {
        Pair pair = (Pair) obj;
        if (this.task.syncOnEmpty && pair.second != null && !((List) pair.second).isEmpty()) {
            this.task.session.getSyncState().getDatabase().conversationListModel.onConversationMembersChanged(this.conversationId, (List) pair.second);
        }
        this.task.handleParticipants(pair.second);
        this.doneRunnable.run();
    }
}
