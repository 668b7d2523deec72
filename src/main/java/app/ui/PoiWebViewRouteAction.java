/*
 * Function object that, on invoke, opens a webview for the second value of the pair unless that
 * value is null: the more-info case goes through PoiWebViewOpener, and the other case through a
 * SmartRouter webview route.
 */
package app.ui;

import android.content.Context;

import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// PoiWebViewRouteAction: route action for POI WebView
public final class PoiWebViewRouteAction extends LambdaBase implements Function0 {
    public final Pair<String, String> pair;
    public final boolean isMoreInfo;
    public final Context context;
    public final String url;

    public PoiWebViewRouteAction(Pair<String, String> pair, boolean isMoreInfo, Context context, String url) {
        super(0);
        this.pair = pair;
        this.isMoreInfo = isMoreInfo;
        this.context = context;
        this.url = url;
    }

    @Override
    public Object invoke() {
        // In the more-info branch this value is used only for the null check, because
        // PoiWebViewOpener builds its own URL.
        String url = this.pair.getSecond();
        if (url != null) {
            if (this.isMoreInfo) {
                // The url field is passed as the enterFrom argument, together with a fixed
                // entrance string.
                PoiWebViewOpener.openGneRule(this.context, this.url, "click_moreinfo");
            } else {
                SmartRoute route = SmartRouter.buildRoute(this.context, "aweme://webview");
                route.withParam("use_spark", true);
                route.withParam("url", url);
                route.withParam("title", "");
                route.withParam("show_separate_line", true);
                route.open();
            }
        }
        return Unit.INSTANCE;
    }
}
