/*
 * A clickable span for "learn more" in a subscription update tip. Clicks are debounced at 800 ms.
 * A click that passes opens the tip's scheme URL, then logs an anchor-specific event or a general
 * update-click event.
 */
package app.ui;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.bytedance.android.live.actionhandler.IActionHandlerService;
import com.bytedance.android.livesdk.chatroom.api.UpdateTips;
import com.bytedance.android.livesdk.userservice.UserService;

public final class LearnMoreSpan2 extends ClickableSpan {
    public final ElapsedTime lastClickTime;
    public final UpdateTips tips;
    public final Context context;
    public final boolean isAnchor;

    @Override
    public void onClick(View v) {

        // Unlike ChangeSpan, the debounce comes first here, so dropped clicks are not logged.
        long gap = lastClickTime.element - System.currentTimeMillis();
        if (Math.abs(gap) < 800) {
            return;
        }
        // Only clicks that pass the debounce reset the window.
        lastClickTime.element = System.currentTimeMillis();


        UrlBuilder url = new UrlBuilder(this.tips.schemaUrl);
        // A null context skips navigation but still logs the click below.
        if (this.context != null) {
            IActionHandlerService service = ServiceLocator26.getService(IActionHandlerService.class);
            service.handle(this.context, url.build());
        }
        // Anchors log the current user id and tip id directly, while other users go through
        // SubscriptionEventLogger.
        if (this.isAnchor) {
            long userId = UserService.getInstance().user().getCurrentUserId();

            // tip_id is sent as an empty string when the tips object or its id is null.
            String updateTipId = "";
            UpdateTips updateTips = this.tips;
            if (updateTips != null) {
                String id = updateTips.id;
                if (id != null) {
                    updateTipId = id;
                }
            }

            LiveEventBuilder event = LiveEventFactory.createEvent("livesdk_anchor_subscription_page_subscription_update_click");
            event.setChannelGlobals();
            event.value(userId, "anchor_id");
            event.value("learn_more", "click_type");
            event.value(updateTipId, "tip_id");
            event.send();
            // This return keeps the non-anchor event from also being sent.
            return;
        }
        SubscriptionEventLogger.logSubscriptionUpdateClick(true, "learn_more", this.tips);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);
    }

    public LearnMoreSpan2(ElapsedTime lastClickTime, UpdateTips tips, Context context, boolean isAnchor) {
        super();
        this.lastClickTime = lastClickTime;
        this.tips = tips;
        this.context = context;
        this.isAnchor = isAnchor;
    }
}
