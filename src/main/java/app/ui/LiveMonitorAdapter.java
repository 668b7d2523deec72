/*
 * Feed monitor listener that sends each incoming room monitor message to the component's live card
 * manager, together with the feed list and the current item. It returns whether a refresh is
 * needed, whether the message was consumed, and the homepage event name.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.FeedUserRoomMonitorMessage;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.feed.platform.panel.live.FeedLiveStatusManagerComponent;
import com.ss.android.ugc.feed.platform.panel.viewpager.IViewPagerComponentAbility;

import java.util.List;

import kotlin.Pair;

public final class LiveMonitorAdapter implements LiveFeedMonitorListener {
    public final FeedLiveStatusManagerComponent component;

    public LiveMonitorAdapter(FeedLiveStatusManagerComponent component) {
        this.component = component;
    }

    @Override
    public LiveFeedMonitorResult filter(FeedUserRoomMonitorMessage message) {
        FeedLiveStatusManagerComponent comp = this.component;
        List<Aweme> awemeList = comp.getAwemeList();
        Aweme currentAweme = null;
        // The view pager ability may be absent; the current item then stays null and the message
        // is still processed.
        IViewPagerComponentAbility viewPager = (IViewPagerComponentAbility) comp.viewPagerAbilityLazy.getValue();
        if (viewPager != null) {
            currentAweme = viewPager.getCurrentAweme();
        }
        // The two trailing boolean arguments are fixed as false and true for every message.
        Pair<Boolean, Boolean> result = comp.getLiveCardManager().processRoomMessages(currentAweme, awemeList, message, false, true);
        boolean needRefresh = result.getFirst();
        boolean consumed = result.getSecond();
        String eventName = comp.getHomepageEventName();
        return new LiveFeedMonitorResult(needRefresh, consumed, eventName);
    }
}
