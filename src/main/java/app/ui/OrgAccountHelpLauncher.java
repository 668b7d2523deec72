/*
 * Opens a fixed help article about organization account permissions through the in-app web view
 * route, with the spark flag set.
 */
package app.ui;

import android.content.Context;

import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;

public final class OrgAccountHelpLauncher {
    public static final OrgAccountHelpLauncher INSTANCE = new OrgAccountHelpLauncher();

    public static void openHelpPage(Context context) {
        UrlBuilder3 urlBuilder = new UrlBuilder3("https://ads.help.example/help/article/about-organization-account-permission-management-in-the-app");
        SmartRoute route = SmartRouter.buildRoute(context, "aweme://webview");
        route.withParam("url", urlBuilder.toUrl());
        route.withParam("use_spark", true);
        // Nothing is shown until open is called, so all parameters must be added before this call.
        route.open();
    }
}
