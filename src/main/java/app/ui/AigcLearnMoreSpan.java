/*
 * Clickable text span for a learn-more link about AI-generated content. A click opens an info page
 * in an in-app webview and then logs a click event describing the current edit. updateDrawState
 * colors the link with a theme color and removes the underline. The host activity passed to the
 * constructor serves as the Context for both routing and theme lookup.
 */
package app.ui;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.shortvideo.model.AVETParameter;
import com.ss.android.ugc.tiktok.lite.R;

public final class AigcLearnMoreSpan extends ClickableSpan {
    public final Context context;
    public final VideoPublishEditModel editModel;
    public final String enterFrom;

    @Override // android.text.style.ClickableSpan
    public final void onClick(View view) {
        // Routes to the webview route with spark enabled; the page parameters hide the navigation
        // bar and mark the entry as learn_more.
        SmartRouter.buildRoute(this.context, "aweme://webview").withParam("url", "https://www.tiktok.com/tns-inapp/pages/ai-generated-content?hide_nav_bar=1&enter_from=learn_more").withParam("use_spark", true).open();
        EventParams eventParams = new EventParams();
        VideoPublishEditModel editModel = this.editModel;
        // With a null edit model a creation_id is still logged, using a placeholder string, while
        // content_type and content_source are logged as null.
        eventParams.putString("creation_id", editModel != null ? editModel.getCreationId() : "model is null");
        VideoPublishEditModel editModel2 = this.editModel;
        eventParams.putString("content_type", editModel2 != null ? PublishEditHelper.getContentTypeStr(editModel2) : null);
        VideoPublishEditModel editModel3 = this.editModel;
        AVETParameter avetParameter;
        // content_source is null when either the model or its AVET parameter is missing.
        eventParams.putString("content_source", (editModel3 == null || (avetParameter = editModel3.getAvetParameter()) == null) ? null : avetParameter.getContentSource());
        eventParams.putString("enter_from", this.enterFrom);
        EventTracker.trackEventAll("click_aigc_toggle_learn_more", eventParams.params);
    }

    @Override // android.text.style.CharacterStyle, android.text.style.UpdateAppearance
    public final void updateDrawState(TextPaint textPaint) {
        // The super call applies the default link styling first, so the color and underline
        // settings below override it.
        super.updateDrawState(textPaint);
        textPaint.setColor(ThemeUtils.getThemeColor(R.attr.a0r, this.context));
        textPaint.setUnderlineText(false);
    }

    public AigcLearnMoreSpan(HostActivity hostActivity, VideoPublishEditModel videoPublishEditModel, String enterFrom) {
        this.context = hostActivity;
        this.editModel = videoPublishEditModel;
        this.enterFrom = enterFrom;
    }
}
