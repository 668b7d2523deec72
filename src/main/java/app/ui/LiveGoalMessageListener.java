/*
 * Listens for live stream goal messages, updates the survey state held by a LivePlayFragment, and
 * signals the changes on a DataChannel. For each LiveStreamGoalServerMessage, onMessage marks the
 * goal completed when every sub goal has met its target. It also marks the viewer as a contributor
 * when the message names the current user. Each mark posts a LiveRealTimeSurveyEvent value on the
 * channel, and other message types are ignored.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.event.LiveRealTimeSurveyEvent;
import com.bytedance.android.livesdk.chatroom.ui.LivePlayFragment;
import com.bytedance.android.livesdk.gift.model.LiveStreamGoal;
import com.bytedance.android.livesdk.gift.model.LiveStreamGoalServerMessage;
import com.bytedance.android.livesdk.gift.model.LiveStreamSubGoal;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.ugc.live.sdk.message.data.IMessage;
import com.ss.ugc.live.sdk.message.interfaces.IMListenerType;
import com.ss.ugc.live.sdk.message.interfaces.OnIMMessageListener;

import java.util.List;

public final class LiveGoalMessageListener implements OnIMMessageListener {
    public final DataChannel channel;
    public final LivePlayFragment fragment;

    public LiveGoalMessageListener(LivePlayFragment livePlayFragment, DataChannel dataChannel) {
        this.fragment = livePlayFragment;
        this.channel = dataChannel;
    }

    @Override
    public final IMListenerType messageListenerType() {
        return IMListenerType.SYNC;
    }

    @Override
    public final void onMessage(IMessage iMessage) {
        List list;
        if (iMessage instanceof LiveStreamGoalServerMessage) {
            LiveStreamGoalServerMessage liveStreamGoalServerMessage = (LiveStreamGoalServerMessage) iMessage;
            LiveStreamGoal liveStreamGoal = liveStreamGoalServerMessage.goal;
            // A missing goal, or a null or empty sub goal list, skips the completion check, but
            // the contributor check below still runs.
            if (liveStreamGoal != null && (list = liveStreamGoal.subGoals) != null && !list.isEmpty()) {
                List<LiveStreamSubGoal> list2 = liveStreamGoal.subGoals;
                int i = 0;
                for (LiveStreamSubGoal liveStreamSubGoal : list2) {
                    // A sub goal counts as met when progress reaches or exceeds target; for
                    // example, targets 10 and 5 with progress 12 and 3 give 1 of 2, so the goal is
                    // not completed.
                    if (liveStreamSubGoal.target <= liveStreamSubGoal.progress) {
                        i++;
                    }
                }
                // Every sub goal has reached its target.
                if (i == list2.size()) {
                    this.fragment.surveyState.goalCompleted = true;
                    this.channel.put(LiveRealTimeSurveyEvent.class, 6);
                }
            }
            // This check is independent of completion, so one message can post 6 and then 5.
            if (liveStreamGoalServerMessage.contributorId == UserService.getInstance().user().getCurrentUserId()) {
                this.fragment.surveyState.contributed = true;
                this.channel.put(LiveRealTimeSurveyEvent.class, 5);
            }
            // Logged for every goal message, whether or not either flag changed.
            Logger20.info("SurveyFeatureCenter", "live goal update " + this.fragment.surveyState);
        }
    }

    @Override
    public final String messageListenerBizTag() {
        return "survey_feature_center";
    }
}
