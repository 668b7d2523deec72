/*
 * Turns a span of text into a link whose click and look depend on the kind fixed at construction.
 * Kind 0 opens a branded content policy page through the webview route and paints a theme color
 * without underline. Kind 1 asks the shoutouts activity's presenter to launch for its shoutout id
 * and paints another theme color with underline. Any other kind does nothing on click and draws as
 * a default ClickableSpan.
 */
package app.ui;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.bytedance.mt.protector.impl.UriProtector;
import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.discover.model.BrandedContentToolSchema;
import com.ss.android.ugc.aweme.shoutouts.player.ShoutoutsPlayActivity;
import com.ss.android.ugc.tiktok.lite.R;

public class ActionSpan6 extends ClickableSpan {
    /**
     * Selects the click and draw branch; only 0 and 1 have behavior of their own.
     */
    public final int kind;
    /**
     * Cast per kind, to a Context for kind 0 and to a ShoutoutsPlayActivity for kind 1, so a host
     * of the wrong type throws ClassCastException on click or draw.
     */
    public Object host;

    public ActionSpan6(Object host, int kind) {
        super();
        this.kind = kind;
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                openBrandedContentPolicy(this, view);
                return;
            case 1:
                showShoutoutsDialog(this, view);
                return;
        }
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        switch (kind) {
            case 0:
                updateDrawStateColor(this, paint);
                return;
            case 1:
                updateDrawStateUnderlined(this, paint);
                return;
        }
        super.updateDrawState(paint);
    }

    public static final void openBrandedContentPolicy(ActionSpan6 span, View view) {
        BrandedContentToolSchema schema = BrandedContentSchemaProvider.getSchema();
        // The schema's policy URL is used only when both the schema and its field are non-null;
        // otherwise the fixed fallback below applies.
        String url = null;
        if (schema != null) {
            String policy = schema.brandedContentPolicy;
            if (policy != null) {
                url = policy;
            }
        }
        if (url == null) {
            url = "https://www.video-app.example/falcon/forest/nebula/content_tool?hide_nav_bar=1";
        }
        SmartRoute route = SmartRouter.buildRoute((Context) span.host, "aweme://webview/");
        // appendQueryParameter adds page=music and music_type=general after any query already
        // present, so the fallback's hide_nav_bar flag is kept.
        String builtUrl = UriProtector.parse(url)
                .buildUpon()
                .appendQueryParameter("page", "music")
                .appendQueryParameter("music_type", "general")
                .build()
                .toString();
        route.withParam("url", builtUrl);
        route.open();
    }

    public static final void showShoutoutsDialog(ActionSpan6 span, View view) {
        ShoutoutsPlayActivity activity = (ShoutoutsPlayActivity) span.host;
        ShoutoutsPlayPresenter presenter = activity.getPresenter();
        Context viewContext = view.getContext();
        ShoutoutsPlayActivity activity2 = (ShoutoutsPlayActivity) span.host;
        // The presenter receives the clicked view's context and the activity's current shoutout
        // id.
        int shoutoutId = activity2.shoutoutId;
        presenter.launch(viewContext, shoutoutId);
    }

    public static final void updateDrawStateColor(ActionSpan6 span, TextPaint paint) {
        Context context = (Context) span.host;
        // The color is resolved from the host context on every draw rather than stored in the
        // span.
        paint.setColor(ThemeUtils.resolveColor(R.attr.dr, context));
        paint.setUnderlineText(false);
    }

    public static final void updateDrawStateUnderlined(ActionSpan6 span, TextPaint paint) {
        ShoutoutsPlayActivity activity = (ShoutoutsPlayActivity) span.host;
        paint.setColor(ThemeUtils.resolveColor(R.attr.e5, activity));
        paint.setUnderlineText(true);
    }
}
