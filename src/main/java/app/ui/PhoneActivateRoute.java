/*
 * Flow step named VERIFY that opens a PIN verification page for a phone number. onChildResult
 * takes the number from a CollectMobileTask or CollectMobileFromTtStep child and records which
 * kind supplied it. execute merges the tracking parameters and calls
 * PinVerifyRouter.openVerifyPage, with the step chain wrapped in an AssemActionHandler. execute
 * does nothing while phoneNumber is null or empty, so the constructor or an earlier child result
 * must supply the number.
 */
package app.ui;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class PhoneActivateRoute extends BaseFlowSession {
    public final String scene;
    public String phoneNumber;
    public final boolean needConfirm;
    public final Function0<String> trackParamsProvider;
    public Map<String, String> extraTrackParams;

    @Override // X.BaseFlowSession
    public final String getName() {
        return "VERIFY";
    }

    @Override // X.BaseFlowSession
    public final void onChildResult(FlowStep flowStep, Object obj) {
        try {
            if (flowStep instanceof CollectMobileTask || flowStep instanceof CollectMobileFromTtStep) {
                // A non-String child result sets the stored number to null, and execute then skips
                // opening the page.
                this.phoneNumber = obj instanceof String ? (String) obj : null;
                HashMap<String, String> linkedHashMap = new LinkedHashMap<>();
                // The flag is "match" when the number came from CollectMobileFromTtStep and
                // "mismatch" when it came from CollectMobileTask. The new map replaces any earlier
                // extraTrackParams.
                linkedHashMap.put("number_fetch_flag", flowStep instanceof CollectMobileFromTtStep ? "match" : "mismatch");
                this.extraTrackParams = linkedHashMap;
                return;
            }
        } catch (Exception e) {
            // An exception here is only logged, so the stored number and flags keep whatever they
            // held before.
            ViewUtils5.logError(e);
        }
    }

    @Override // X.BaseFlowSession
    public final void execute(HostActivity hostActivity, WalletStepChain walletStepChain, String str) {
        String str2 = this.phoneNumber;
        if (str2 != null && str2.length() != 0) {
            String number = this.phoneNumber;
            if (number != null) {
                String invoke = this.trackParamsProvider.invoke();
                Map params = BnplEventLogger.parseJsonParams(invoke);
                // The copy keeps the parsed JSON parameters in their insertion order and leaves
                // the parsed map unchanged.
                HashMap linkedHashMap = new LinkedHashMap(params);
                Map<String, String> map = this.extraTrackParams;
                if (map != null) {
                    // Extra entries overwrite keys of the same name from the provider's JSON, for
                    // example number_fetch_flag.
                    for (Map.Entry entry : map.entrySet()) {
                        linkedHashMap.put(entry.getKey(), entry.getValue());
                    }
                }
                PinVerifyRouter.openVerifyPage(PinVerifyRouter.INSTANCE, hostActivity, this.scene, number, "bnpl_activate_phone_number", this.needConfirm, linkedHashMap, this.bucketIds, str, new AssemActionHandler(walletStepChain, 5), 136);
            }
            return;
        }
    }

    public PhoneActivateRoute(String str, String str2, boolean z, Function0 function0, Map map) {
        super(map);
        this.scene = str;
        this.phoneNumber = str2;
        this.needConfirm = z;
        this.trackParamsProvider = function0;
        this.extraTrackParams = null;
    }
}
