/*
 * Receives competition IM messages, drops those created before the manager's room time, and hands
 * the rest to the manager on the main thread. Competition messages are converted by
 * CompetitionModelConvertor. Contributor messages are copied field by field into a
 * CompetitionContributorInfo and wrapped in CompetitionContributorData. Any other message type is
 * only logged.
 */
package app.ui;

import Y.ARunnableS79S0200000_13;

import com.bytedance.android.livesdk.model.message.CompetitionContributorMessage;
import com.bytedance.android.livesdk.model.message.CompetitionMessage;
import com.bytedance.android.livesdkapi.message.BaseMessage;
import com.bytedance.android.livesdkapi.message.CommonMessageData;
import com.ss.ugc.live.sdk.message.data.IMessage;
import com.ss.ugc.live.sdk.message.interfaces.IMListenerType;
import com.ss.ugc.live.sdk.message.interfaces.OnIMMessageListener;

// 竞赛 IM 消息监听器：过滤过期消息，转换后交给管理器处理
public final class CompetitionMessageListener implements OnIMMessageListener {
    public final CompetitionMessageManager manager;

    public CompetitionMessageListener(CompetitionMessageManager hostJoinContributionManager) {
        this.manager = hostJoinContributionManager;
    }

    @Override
    public final String messageListenerBizTag() {
        return "CompetitionMessageManagerImpl";
    }

    @Override
    public final IMListenerType messageListenerType() {
        return IMListenerType.SYNC;
    }

    @Override
    public final void onMessage(IMessage iMessage) {
        if (iMessage == null) {
            return;
        }
        LiveLog.logDebug("CompetitionMessageManagerImpl", StringBuilders.build(StringBuilders.obtain().append("onMessage, messageId = ").append(iMessage.getMessageId()).append(" messageType is = ").append(iMessage.getIntType())));

        // Stays 0 when the message has no common data, so such a message passes only when the room
        // time is 0 or there is no room.
        long lastUpdateTime = 0;
        if (iMessage instanceof BaseMessage) {
            CommonMessageData commonMessage = ((BaseMessage) iMessage).baseMessage;
            if (commonMessage != null) {
                lastUpdateTime = commonMessage.createTime;
            }
            // Example: createTime 100 against room nowTime 150 is dropped; createTime 150 passes,
            // since equal times are kept. Messages that are not a BaseMessage skip this check.
            if (lastUpdateTime < (manager.room == null ? 0L : manager.room.nowTime)) {
                LiveLog.logError("CompetitionMessageManagerImpl", "onMessage, return message is old");
                return;
            }
        }

        if (iMessage instanceof CompetitionMessage) {
            CompetitionData convertRawMessage = CompetitionModelConvertor.convertRawMessage((CompetitionMessage) iMessage);
            // The manager receives the data through a runnable posted with runOnMainThread, not
            // inline in this call.
            NetworkRequestService.runOnMainThread(new ARunnableS79S0200000_13(manager, convertRawMessage, 94));

        } else if (iMessage instanceof CompetitionContributorMessage) {
            CompetitionContributorMessage hostJoinContributionMessage = (CompetitionContributorMessage) iMessage;
            CompetitionContributorInfo info = new CompetitionContributorInfo();
            info.battleType = hostJoinContributionMessage.battleType;
            info.channelId = hostJoinContributionMessage.channelId;
            info.competitionId = hostJoinContributionMessage.competitionId;
            // Plain assignment, so the info and the message share one list object.
            info.teamInfos = hostJoinContributionMessage.teamInfos;
            CompetitionData competitionContributorData = new CompetitionContributorData(info);
            // The wrapper receives info twice: once through its constructor and once through
            // copyFrom.
            competitionContributorData.copyFrom(info);
            NetworkRequestService.runOnMainThread(new ARunnableS79S0200000_13(manager, competitionContributorData, 95));

        } else {
            LiveLog.logError("CompetitionMessageManagerImpl", "mMessageReceiver-> receive message is not support, please ensure handle this message callback");
        }
    }
}
