/*
 * Handles the ecSearchFetchInsertCard bridge call: finds the page's search ability from the bridge
 * context, turns the request map into strings, and launches FetchInsertCardContinuation on a
 * main-dispatcher scope to answer the callback. If no ability is found it fails at once with code
 * 0.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.ss.android.ugc.aweme.ecommerce.search.page.mix.IMixVSearchAbility;

import java.util.LinkedHashMap;
import java.util.Map;

public final class FetchInsertCardMethod extends FetchInsertCardMethodBase {
    @Override
    public final void handle(XBaseParamModel xBaseParamModel, CompletionBlock completionBlock, BridgeContext2 xBridgePlatformType) {
        FetchInsertCardParams params = (FetchInsertCardParams) xBaseParamModel;
        IMixVSearchAbility ability = MixVSearchAbilityResolver.resolveAbility(this.IBridgeSdkContext);
        if (ability != null) {
            Map<String, Object> req = params.getReq();
            // Copies req into an insertion-ordered map of strings; each value must be non-null,
            // since toString is called on it, so a null value throws before anything is launched.
            Map<String, String> linkedHashMap = new LinkedHashMap<>(MapUtils.mapCapacity(req.size()));
            for (Map.Entry<String, Object> entry : req.entrySet()) {
                linkedHashMap.put(entry.getKey(), entry.getValue().toString());
            }
            // The callback is answered later from the launched coroutine, not from this method.
            CoroutineLauncher6.launch(CoroutineScopeFactory2.createScope(FastMainDispatchers.mainDispatcher), null, null, new FetchInsertCardContinuation(ability, linkedHashMap, this, completionBlock, null), 3);
        } else {
            completionBlock.onFailure(0, "search ability is null", null);
        }
    }
}
