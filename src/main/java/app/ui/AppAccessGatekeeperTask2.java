/*
 * Checks eligibility for the "app_access" key and, when the gatekeeper service reports the user as
 * not eligible, sends the "AppAccessSignal" signal, the same key AppAccessGatekeeperTaskProvider
 * lists as its signal key. The service is obtained through LazyFactory2 with a
 * GatekeeperServiceLookup.
 */
package app.ui;

import android.os.Bundle;

import com.ss.android.ugc.aweme.pns.gatekeeper.api.IGatekeeperService;
import com.ss.android.ugc.aweme.pns.gatekeeper.api.networkservice.DecisionMakerNetworkApi;

public final class AppAccessGatekeeperTask2 implements ConversationEntry {
    public final DeferredValue2 gatekeeperService = LazyFactory2.lazy(new GatekeeperServiceLookup());

    @Override
    public final String getTaskKey() {
        return "app_access";
    }

    @Override
    public final void execute() {
        DecisionMakerNetworkApi.EligibilityModel eligibilityModel;
        IGatekeeperService iGatekeeperService = (IGatekeeperService) this.gatekeeperService.getValue();
        if (iGatekeeperService != null) {
            eligibilityModel = iGatekeeperService.getEligibility("app_access");
        } else {
            eligibilityModel = null;
        }
        // A null model, whether from a missing service or no answer, sends nothing; only an
        // explicit ineligible result triggers the signal.
        if (eligibilityModel != null && !eligibilityModel.isEligible()) {
            IGatekeeperService iGatekeeperService2 = (IGatekeeperService) this.gatekeeperService.getValue();
            if (iGatekeeperService2 != null) {
                iGatekeeperService2.sendSignal("AppAccessSignal", new Bundle(), null);
            }
        }
    }
}
