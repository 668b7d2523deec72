/*
 * Clickable text span that logs a learn-more click with the content type and source taken from the
 * edit model, then opens the given route from the host activity. It draws in a theme color with no
 * underline.
 */
package app.ui;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.tiktok.lite.R;

public final class LearnMoreSpan extends ClickableSpan {
    public final HostActivity activity;
    public final VideoPublishEditModel model;
    public final String route;

    public LearnMoreSpan(HostActivity activity, VideoPublishEditModel model, String route) {
        this.model = model;
        this.activity = activity;
        this.route = route;
    }

    @Override
    public void onClick(View widget) {
        EventParamsBuilder builder = new EventParamsBuilder();
        builder.putString("content_type", PublishEditHelper3.getContentTypeStr(this.model));
        builder.putString("content_source", PublishEditHelper3.getContentSourceType(this.model));
        // The event is sent before navigation starts.
        EventTracker43.trackEventAll("click_ai_dubbing_learn_more", builder.params);
        SmartRouter.buildRoute(this.activity, this.route).open();
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        // The super call applies the default link styling first, and the color and underline set
        // after it override that.
        super.updateDrawState(tp);
        tp.setColor(ThemeUtils.getThemeColor(R.attr.a0r, this.activity));
        tp.setUnderlineText(false);
    }
}
