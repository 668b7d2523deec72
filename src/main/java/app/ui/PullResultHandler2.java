/*
 * Finishes a successful conversation-info pull after the conversation cache has processed it. Each
 * result pair holds a conversation in its first pair's first slot and a member list in its second
 * slot. Conversations whose ids are in the shared skip set get a fresh participants load, and the
 * rest hand their members to the list model. Metrics report success with the result count, or
 * status -3001 with the request size when the result is empty. The pull is then marked completed
 * unless the type is retrying or bypassed, and the requested ids leave the waiting list.
 */
package app.ui;

import android.os.SystemClock;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class PullResultHandler2 implements ResponseCallback4 {
    public final ConversationInfoTask pullTask;
    /**
     * The same set that ConversationInfoTask.execute3 gives to BatchConvInfoTask.
     */
    public final Set skipConversationIds;
    /**
     * Uptime when execute3 began handling the response, so the current uptime minus it gives
     * local_cost_time.
     */
    public final long requestTime;
    public final Map requestMap;
    public final int inboxType;

    public PullResultHandler2(ConversationInfoTask conversationInfoTask, Set set, long j, Map map, int i) {
        this.pullTask = conversationInfoTask;
        this.skipConversationIds = set;
        this.requestTime = j;
        this.requestMap = map;
        this.inboxType = i;
    }

    @Override
    public final void onResult(Object obj) {
        List list = (List) obj;
        if (list != null && !list.isEmpty()) {
            ArrayList arrayList = new ArrayList();
            ArrayList arrayList2 = new ArrayList();
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Pair pair = (Pair) it.next();
                arrayList.add(((Pair) pair.first).first);
                arrayList2.add(((Conversation3) ((Pair) pair.first).first).getConversationId());
                if (this.skipConversationIds.contains(((Conversation3) ((Pair) pair.first).first).getConversationId())) {
                    new ParticipantsListTask(this.pullTask.session).loadParticipants(((Conversation3) ((Pair) pair.first).first).getConversationId());
                } else {
                    this.pullTask.session.getSyncState().getDatabase().conversationListModel.onConversationMembersChanged(((Conversation3) ((Pair) pair.first).first).getConversationId(), (List) pair.second);
                }
            }
            this.pullTask.reportPullMetrics(arrayList.size(), StatusCodes2.SUCCESS, SystemClock.uptimeMillis() - this.pullTask.lastRequestTime, SystemClock.uptimeMillis() - this.requestTime);
        } else {
            ConversationInfoTask conversationInfoTask = this.pullTask;
            conversationInfoTask.reportPullMetrics(this.requestMap != null ? this.requestMap.size() : 0, -3001, SystemClock.uptimeMillis() - this.pullTask.lastRequestTime, SystemClock.uptimeMillis() - this.requestTime);
        }
        if (!this.pullTask.session.getSyncState().getDomain().getRetryPolicy().isRetrying(this.inboxType) && !this.pullTask.session.getSyncState().getDomain().conversationCache.isInboxTypeBypassed(this.inboxType)) {
            this.pullTask.session.getSyncState().getDomain().conversationCache.updatePullStatus(this.inboxType, 1);
        }
        if (this.pullTask.shouldTrackWaiting && this.requestMap != null) {
            this.pullTask.session.getSyncState().getDomain().conversationCache.removeWaitingUuids(this.inboxType, this.requestMap.keySet());
        }
    }
}
