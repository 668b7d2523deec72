/*
 * Card action for the content-check mask. On show, it maps the item's review status to a label,
 * logs a profile-page show event with that label and then runs the supplied callback; hiding does
 * nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ContentCheckAction implements CardAction {
    public final ContentCheckCardMaskProvider provider;
    public final Function0<Unit> onShow;

    public ContentCheckAction(ContentCheckCardMaskProvider provider, Function0<Unit> onShow) {
        this.provider = provider;
        this.onShow = onShow;
    }

    @Override
    public void onShow() {
        int reviewStatus = AwemeExtKt.getReviewStatus(this.provider.aweme);
        String status;
        // Status 4 logs "in_progress" and 5 logs "failed"; any other value logs an empty status.
        if (reviewStatus == 4) {
            status = "in_progress";
        } else if (reviewStatus == 5) {
            status = "failed";
        } else {
            status = "";
        }
        EventLogger13.trackEventAll("content_check_status_profile_page_show", MapUtils4.mapOf(new Pair("status", status)));
        this.onShow.invoke();
    }

    @Override
    public void onHide() {
    }
}
