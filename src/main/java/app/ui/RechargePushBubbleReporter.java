/*
 * Popup listener that runs each time the recharge bubble is shown. It sends a
 * livesdk_recharge_push_bubble_show event with the bubble's four values as string params, tagged
 * with the guide widget's data channel logs.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public final class RechargePushBubbleReporter implements PopupShowListener2 {
    public final RechargePushBubbleData bubbleData;
    public final GiftGuideWidget2 guideWidget;

    public RechargePushBubbleReporter(RechargePushBubbleData rechargePushBubbleData, GiftGuideWidget2 giftGuideWidget) {
        this.bubbleData = rechargePushBubbleData;
        this.guideWidget = giftGuideWidget;
    }

    @Override
    public final void onShow() {
        Pair[] pairArr = new Pair[4];
        // Each value goes through String.valueOf, so for example a threshold of 500 is sent as
        // "500" and clickable as "true" or "false".
        pairArr[0] = new Pair<>("coins_left_in_bubble", String.valueOf(this.bubbleData.coinsLeftInBubble));
        pairArr[1] = new Pair<>("threshold_coins", String.valueOf(this.bubbleData.thresholdCoins));
        pairArr[2] = new Pair<>("coins_left_in_notification", String.valueOf(this.bubbleData.coinsLeftInNotification));
        pairArr[3] = new Pair<>("is_clickable", String.valueOf(this.bubbleData.clickable));
        Map mutableMapOf = MapUtilsKt.mutableMapOf(pairArr);
        EventLogBuilder createEvent = LiveEventFactory.createEvent("livesdk_recharge_push_bubble_show");
        createEvent.setDataChannelLogs(this.guideWidget.dataChannel);
        createEvent.putAllParams(mutableMapOf);
        createEvent.send();
    }
}
