/*
 * Router matcher for the dead-zone mode: it matches intents against the config's deadZone router
 * list and, once matched, builds a result that blocks navigation only when deadZoneAction equals 1
 * and allows it for any other value.
 */
package app.ui;

import com.bytedance.router.RouteIntent;
import com.ss.android.ugc.tiktok.security.settings.BostonRouterGatewayModel;
import com.ss.android.ugc.tiktok.security.settings.BostonVirtualRouterModel;

/**
 * Dead zone router handler
 */
public final class DeadZoneRouter extends VirtualRouterMatcher {
    @Override
    public final RouteType getMode() {
        return RouteType.DEAD_ZONE;
    }

    @Override
    public final boolean matches(RouteIntent intent, BostonRouterGatewayModel config) {
        return matchRouter(intent, config, config.deadZone);
    }

    @Override
    public final RouteResult4 route(RouteIntent intent, BostonRouterGatewayModel config) {
        String schema = intent.getUrl();
        String caller = intent.getCaller();
        // Router recorded during matching; if none was recorded, the result carries a null router
        // name.
        BostonVirtualRouterModel virtual = this.matchedVirtualRouter;
        String routerName = virtual != null ? virtual.routerName : null;

        boolean needBlock = false;
        RouteDecision decision;
        if (config.deadZoneAction == 1) {
            needBlock = true;
            decision = RouteDecision.DEAD_ZONE_BLOCK;
        } else {
            // Reached only when deadZoneAction is not 1, so this always yields ALLOW and needBlock
            // stays false.
            decision = (config.deadZoneAction == 1) 
                    ? RouteDecision.DEAD_ZONE_BLOCK 
                    : RouteDecision.ALLOW;
        }
        
        // The numeric code comes from the chosen decision, not from deadZoneAction itself.
        int code = decision.getCode();
        return new RouteResult4(needBlock, schema, code, routerName, caller);
    }
}
