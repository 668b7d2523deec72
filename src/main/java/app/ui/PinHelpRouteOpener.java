/*
 * A singleton click handler that opens a help article about PIN verification for organization
 * accounts through the webview route, using the application context from AppContextHolder.
 */
package app.ui;

import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;

public final class PinHelpRouteOpener implements ClickHandler {
    public static final PinHelpRouteOpener INSTANCE = new PinHelpRouteOpener();

    @Override
    public final void onClick() {
        AppContextHolder.INSTANCE.getClass();
        SmartRoute buildRoute = SmartRouter.buildRoute(AppContextHolder.getContext(), "//webview");
        buildRoute.withParam("url", "https://help.example/help/article/about-pin-verification-for-organization-accounts");
        buildRoute.open();
    }
}
