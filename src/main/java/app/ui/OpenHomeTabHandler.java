/*
 * Opens the main route with the home tab extra set to HOME, adding the requested tab as a string
 * parameter when the caller gives one.
 */
package app.ui;

import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

final public class OpenHomeTabHandler extends XBridgeHandlerBase2 {
    @Override
    public final void handle(XBaseParamModel xBaseParamModel, CompletionBlock completionBlock, BridgeContext2 bridgeContext) {
        Number tab = ((OpenHomeTabParam) xBaseParamModel).getTab();
        // When IBridgeSdkContext is null, the route is built with a null context.
        SmartRoute build = SmartRouter.buildRoute(IBridgeSdkContext == null ? null : IBridgeSdkContext.getContext(), "aweme://main");
        build.withParam("com.ss.android.ugc.aweme.intent.extra.EXTRA_AWEME_PUSH_TAB", "HOME");
        // tab is optional, so the parameter is added only when present.
        if (tab != null) {
            // Number.toString sets the text: an Integer 2 becomes "2", while a Double 2.0 becomes
            // "2.0".
            build.withParam("tab", tab.toString());
        }
        build.addFlags(67108864);
        build.open();
    }
}
