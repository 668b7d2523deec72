/*
 * Parses a JSON string payload into an eligibility model with Gson and passes it to the gatekeeper
 * service. A null payload, a null parse result or any exception while parsing ends the call with
 * no update.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.pns.gatekeeper.api.IGatekeeperService;
import com.ss.android.ugc.aweme.pns.gatekeeper.api.networkservice.DecisionMakerNetworkApi;

import java.lang.reflect.Type;
import java.util.Map;

public final class PpfEligibilityProcessor implements UpcEventHandler {

    @Override
    public String getProcessorName() {
        return "PPFProcessor";
    }

    @Override
    public final void handle(Object payload, Integer index, Map params) {
        // A payload that is not a String fails this cast with ClassCastException, which is not
        // caught.
        String ppfJson = (String) payload;
        if (ppfJson == null) {
            return;
        }

        DecisionMakerNetworkApi.EligibilityModel model = null;

        Type type = new EligibilityTypeToken().getType();
        try {
            DecisionMakerNetworkApi.EligibilityModel parsed =
                (DecisionMakerNetworkApi.EligibilityModel) GsonHelper.fromJson(ppfJson, type);
            if (parsed == null) {
                return;
            }
            model = parsed;
        } catch (Exception e) {
            return;
        }

        // Reached only with a non-null model from a successful parse.
        ServiceManager.get()
            .getService(IGatekeeperService.class)
            .updateEligibility(model);
    }
}
