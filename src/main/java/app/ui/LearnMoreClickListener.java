/*
 * Clickable text span that, on click, logs a click_email_permission_learn_more_prompt event with
 * the entry source, then opens the highlight's url through the //webview/ route with the same
 * entry source and a custom transition animation. The single color is passed to the base for both
 * of its color arguments.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.compliance.api.services.edm.HighlightInfo;
import com.ss.android.ugc.tiktok.lite.R;

public final class LearnMoreClickListener extends PressableSpan2 {
    public final HighlightInfo highlightInfo;
    public final String enterFrom;
    public final Context context;

    public LearnMoreClickListener(int color, HighlightInfo highlightInfo, String enterFrom, Context context) {
        super(color, color);
        this.highlightInfo = highlightInfo;
        this.enterFrom = enterFrom;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        String url = this.highlightInfo.getUrl();
        // A null url becomes an empty string, so the route still opens with a url parameter.
        if (url == null) {
            url = "";
        }
        EventParams20 params = new EventParams20();
        params.put("enter_from", this.enterFrom);
        EventTracker43.trackEventAll("click_email_permission_learn_more_prompt", params.map);
        // The event is logged before navigation on every click, even when the url was empty.
        SmartRoute buildRoute = SmartRouter.buildRoute(this.context, "//webview/");
        buildRoute.withParam("url", url);
        buildRoute.withParam("enter_from", this.enterFrom);
        buildRoute.withAnimation(R.anim.fx, R.anim.a7);
        buildRoute.open();
    }
}
