/*
 * Handles a bridge action by sending the tracked request "pdp_sea_destroy_bottom_myna_banner"
 * through the communication service of the enclosing SeaPdpFragmentScope. It reports success
 * whether or not that service is found.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.communication.ISeaPdpCommunicationService;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.container.di.SeaPdpFragmentScope;

import java.util.Map;

public final class DestroyBannerHandler implements ActionHandler7 {
    public final SearchTreeEntry scope;

    public DestroyBannerHandler(SearchTreeEntry scope) {
        this.scope = scope;
    }

    @Override
    public Object handle(Map<String, ? extends Object> params, Map<String, ? extends Object> extras, SeaPdpCommunicationContext context, Continuation<? super SeaPdpActionResult2> $completion) {
        // The lookup yields null when no SeaPdpFragmentScope host encloses scope. The instanceof
        // check then turns a missing or mismatched ability into null instead of a
        // ClassCastException.
        AbilityHost it = ScopeChecker.findHost(scope, SeaPdpFragmentScope.class);
        Object service = it != null ? it.getAbility(ISeaPdpCommunicationService.class) : null;
        ISeaPdpCommunicationService communicationService = service instanceof ISeaPdpCommunicationService ? (ISeaPdpCommunicationService) service : null;

        if (communicationService != null) {
            // The request is sent with an empty parameter map, and the incoming params and extras
            // are not forwarded.
            communicationService.sendTrackedRequest(scope, "pdp_sea_destroy_bottom_myna_banner", MapUtilsKt.emptyMap(), null, context);
        }

        // A SUCCESS result is returned even when no service was found, so callers cannot tell
        // whether a request was sent.
        return new SeaPdpActionResult2(BridgeStatus.SUCCESS, null, null, 6);
    }
}
