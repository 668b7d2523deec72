/*
 * Implements the bridge call that reports the stored state of a PNS consent switch. handle checks
 * the consent key and converts the optional extra map to string values. Once the consent SDK
 * service has a config, it asks ConsentClient for the status. Each path answers the completion
 * block once: success with the numeric state, or the same failure call when any step yields
 * nothing.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;
import com.ss.android.ugc.aweme.compliance.api.services.consent.IPNSConsentSDKConfigService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class PnsSwitchStateMethod extends PnsSwitchStateMethodBase {
    @Override
    public final void handle(XBaseParamModel params, CompletionBlock completionBlock, BridgeContext2 bridgeContext) {
        PnsSwitchStateParams switchParams = (PnsSwitchStateParams) params;
        String consentKey = switchParams.getConsentKey();
        // An empty key fails at once, before the extra map or the consent service is touched.
        boolean isEmpty = consentKey.length() == 0;
        if (isEmpty) {
            BridgeCallbacks.onFailure(completionBlock, 0, null, null, 6);
            return;
        }

        Map<String, Object> extra = switchParams.getExtra();
        // hashMap stays null when no extra map was sent, so getConsentStatus then receives null.
        HashMap hashMap = null;
        if (extra != null) {
            // LinkedHashMap keeps the caller's key order. Null values are skipped, because
            // each value is converted with toString.
            hashMap = new LinkedHashMap<>(MapUtils.capacityFor(extra.size()));
            for (Map.Entry entry : extra.entrySet()) {
                if (entry.getValue() != null) {
                    hashMap.put(entry.getKey(), ((Object) entry.getValue()).toString());
                }
            }
        }

        IPNSConsentSDKConfigService sdkConfigService = ServiceManager.get().getService(IPNSConsentSDKConfigService.class);
        Object config = sdkConfigService.getConfig();
        // Without an SDK config, no status lookup is made and control falls through to the failure
        // at the end.
        if (config != null) {
            ConsentStatus status = ConsentClient.getConsentStatus(consentKey, hashMap);
            if (status != null) {
                Integer state = status.getI();
                if (state != null) {
                    String bridgeIdentity;
                    // The result model is built for the container this bridge runs in, or with a
                    // null identity when no bridge context is set.
                    BridgeSdkContext bridgeSdkContext = this.IBridgeSdkContext;
                    if (bridgeSdkContext != null) {
                        bridgeIdentity = bridgeSdkContext.getContainerID();
                    } else {
                        bridgeIdentity = null;
                    }

                    XBaseModel resultModel = ModelFactory.createModel(PnsSwitchStateResult.class, bridgeIdentity);
                    ((PnsSwitchStateResult) resultModel).setState(state);
                    completionBlock.onSuccess((XBaseResultModel) resultModel, "");
                    return;
                }
            }
        }

        // Reached when there is no config, no status or no state value.
        BridgeCallbacks.onFailure(completionBlock, 0, null, null, 6);
    }
}
