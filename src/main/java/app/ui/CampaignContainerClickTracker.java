/*
 * When invoked as a no-argument function, sends the campaign container click event for a banner
 * and returns Unit. The event carries a fixed page and user type, plus the banner's activity name.
 */
package app.ui;

import com.bytedance.android.livesdk.subscribe.model.SubLiveBanner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CampaignContainerClickTracker extends LambdaBase implements Function0 {
    public final SubLiveBanner banner;

    @Override
    public Object invoke() {
        EventPage eventPage = EventPage.HOST_SUBSCRIPTION_PANEL;
        // user_type is always "anchor", and event_page always comes from HOST_SUBSCRIPTION_PANEL,
        // so only activity_name varies between banners.
        String rawValue = "anchor";
        String activityName = this.banner.activityName;


        LiveEventBuilder event2 = LiveEventFactory.createEvent("livesdk_subscription_campaign_container_click");


        String eventPageValue = eventPage.getValue();
        event2.value(eventPageValue, "event_page");


        event2.value(rawValue, "user_type");


        event2.value(activityName, "activity_name");


        LiveEventBuilder event = event2;

        event.send();
        return Unit.INSTANCE;
    }

    public CampaignContainerClickTracker(SubLiveBanner banner) {
        // The 0 passed to the base constructor matches invoke taking no parameters.
        super(0);
        this.banner = banner;
    }
}
