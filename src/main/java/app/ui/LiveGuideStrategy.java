/*
 * A strategy that, given a non-null check response, builds a follow-guide GuideMessage and adds it
 * to MessageQueue3. Its filter is a FollowGuideStrategy, and its priority depends on a live
 * setting. The display duration and style come from the showMode in strategyData, with defaults
 * when either of those is missing.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.watchlive.LiveFollowGuideNewStyleSetting;
import com.bytedance.android.livesdk.model.message.GuideMessage;
import com.bytedance.android.livesdkapi.message.CommonMessageData;

import webcast.api.room.ShowMode;
import webcast.api.room.StrategyData;
import webcast.api.room.StrategyFilter;

public final class LiveGuideStrategy extends BaseStrategy2 {

    /**
     * Read once per instance at construction: the priority is 8 when the new strategy setting is
     * on and 1 otherwise.
     */
    public final int priority = LiveFollowGuideNewStyleSetting.INSTANCE.enableNewStrategy() ? 8 : 1;

    @Override
    public final LiveStrategyBase createFilter(StrategyFilter strategyFilter) {
        return new FollowGuideStrategy(strategyFilter);
    }

    @Override
    public final int getPriority() {
        return this.priority;
    }

    @Override
    public final void showTip(final StrategyCheckResponse strategyCheckResponse, StrategyTriggerHandler strategyTriggerHandler) {
        // A null response shows nothing and queues no message.
        if (strategyCheckResponse == null) {
            return;
        }
        GuideMessage guideMessage = new GuideMessage();
        guideMessage.guideType = 2L;
        StrategyData strategyData = this.strategyData;
        // If the strategy data or its show mode is missing, the duration is 0.
        guideMessage.duration = strategyData != null && strategyData.showMode != null ? strategyData.showMode.durationMs : 0;
        StrategyData strategyData2 = this.strategyData;
        // In that same case, the display style defaults to 3.
        guideMessage.displayStyle = strategyData2 != null && strategyData2.showMode != null ? strategyData2.showMode.displayStyle : 3;
        // The handler must be non-null here, because its trigger scene is read.
        guideMessage.scene = strategyTriggerHandler.trigger.triggerScene;
        CommonMessageData commonMessageData = new CommonMessageData();
        guideMessage.baseMessage = commonMessageData;
        // The log id of the response travels on the message's base data, together with a fixed
        // describe tag.
        commonMessageData.logId = strategyCheckResponse.logId;
        commonMessageData.describe = "increase_sdk";
        MessageQueue3.INSTANCE.add(guideMessage);
    }
}
