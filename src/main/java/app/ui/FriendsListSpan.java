/*
 * Clickable text span that logs a mutual friends click when tapped and then opens the friends list
 * settings route. Fixed values, a null groupId and the privacy_and_safety_settings enterFrom, go
 * along with the given position and pageTag.
 */
package app.ui;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;

public final class FriendsListSpan extends ClickableSpan {
    public final Context context;
    public final String groupId;
    public final String pageTag;
    public final int position;
    public final String enterFrom;

    public FriendsListSpan(Context context, int position, String pageTag) {
        groupId = null;
        this.pageTag = pageTag;
        this.position = position;
        enterFrom = "privacy_and_safety_settings";
        this.context = context;
    }

    /**
     * The empty body skips ClickableSpan's default link color and underline, so the text looks
     * like the text around it.
     */
    @Override
    public final void updateDrawState(TextPaint ds) {
        // Leave the text's look unchanged
    }

    @Override
    public final void onClick(View widget) {
        // Logging happens before the route opens; the route gets enter_from, the null group_id and
        // page_tag.
        String groupId2 = groupId;
        String pageTag2 = pageTag;
        int position2 = position;
        MutualFriendsLogger.logMutualFriendsClick(position2, groupId2, pageTag2, enterFrom);
        SmartRoute route = SmartRouter.buildRoute(context, "//privacy/setting/friends_list");
        route.withParam("enter_from", enterFrom);
        route.withParam("group_id", groupId2);
        route.withParam("page_tag", pageTag2);
        route.open();
    }
}
