/*
 * A clickable, non-underlined text span. Every click logs a subscription change event. A click
 * also opens the update tip's scheme URL through the action handler service, unless it comes
 * within 800 ms of the last handled click.
 */
package app.ui;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.bytedance.android.live.actionhandler.IActionHandlerService;
import com.bytedance.android.livesdk.chatroom.api.UpdateTips;

public final class ChangeSpan extends ClickableSpan {
    public final String creatorId;
    public final ElapsedTime lastClickTime;
    public final UpdateTips tips;
    public final Context context;

    @Override
    public void onClick(View v) {
        String str = this.creatorId;

        // The event is built and sent before the debounce check, so every tap is logged, including
        // taps that are then dropped.
        LiveEventBuilder event = LiveEventFactory.createEvent("subscription_change_click");
        event.setChannelGlobals();
        event.value("sov_paywall", "enter_from");
        event.value(str, "creator_id");
        event.value("learn_more", "click_type");
        event.value("live_split", "update_type");
        event.send();
        // The absolute value makes the check work whichever way the gap's sign falls. Example:
        // last handled click at 10,000 ms and now 10,500 ms gives |-500| < 800, so the click
        // returns early.
        long gap = this.lastClickTime.element - System.currentTimeMillis();
        if (Math.abs(gap) < 800) {
            return;
        }
        // The shared holder is updated only for clicks that pass the debounce, so repeated fast
        // taps don't keep pushing the window forward.
        this.lastClickTime.element = System.currentTimeMillis();
        UrlBuilder url = new UrlBuilder(this.tips.schemaUrl);
        // With a null context, nothing is opened, but the click time has already been recorded.
        if (this.context != null) {
            IActionHandlerService service = ServiceLocator26.getService(IActionHandlerService.class);

            service.handle(this.context, url.build());
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Overriding without calling super also skips ClickableSpan's default link colour, so the
        // text keeps its existing colour.
        ds.setUnderlineText(false);
    }

    public ChangeSpan(String creatorId, ElapsedTime lastClickTime, UpdateTips tips, Context context) {
        super();
        this.creatorId = creatorId;
        this.lastClickTime = lastClickTime;
        this.tips = tips;
        this.context = context;
    }
}
