/*
 * Serves pipo.getCachedFPSessionID by looking up a session id in
 * PipoVerifyCenterService.fpSessionIdCache, the map that SetCachedFpSessionIdMethod writes. Both
 * methods build the key the same way, as mid, an underscore and muid. A missing or empty entry
 * fails with FP_SESSION_ID_NOT_FOUND; a found entry is returned as an FpSessionIdResult.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.ss.android.ugc.aweme.verify.PipoVerifyCenterService;

import java.util.concurrent.ConcurrentHashMap;

public final class GetCachedFpSessionIdMethod extends AbstractGetCachedFpSessionIdMethod {
    @Override
    public final void handle(XBaseParamModel xBaseParamModel, CompletionBlock completionBlock, BridgeContext bridgeContext) {
        // The cast assumes the bridge hands this method the parameter model it declared.
        GetCachedFpSessionIdParams getCachedFpSessionIdParams = (GetCachedFpSessionIdParams) xBaseParamModel;
        String mid = getCachedFpSessionIdParams.getMid();
        String muid = getCachedFpSessionIdParams.getMuid();
        StringBuilder stringBuilderBuilder = StringBuilderUtils.newBuilder();
        stringBuilderBuilder.append(mid);
        stringBuilderBuilder.append('_');
        stringBuilderBuilder.append(muid);
        // For example, mid "m1" and muid "u2" give the key "m1_u2". The category and context
        // parameters play no part in the lookup.
        String strBuild = StringBuilderUtils.build(stringBuilderBuilder);
        // The key format must stay identical to SetCachedFpSessionIdMethod, or lookups will never
        // find stored ids.
        String fpSessionId = (String) ((ConcurrentHashMap) PipoVerifyCenterService.fpSessionIdCache).get(strBuild);
        // An empty stored string is treated the same as a missing one.
        if (fpSessionId == null || fpSessionId.length() == 0) {
            BridgeCallbacks.fail(completionBlock, 0, "FP_SESSION_ID_NOT_FOUND", null, 4);
            return;
        }
        // The result model is created without a container id, unlike QueryBiometryStatusMethod.
        FpSessionIdResult fpSessionIdResult = (FpSessionIdResult) ModelFactory.create(FpSessionIdResult.class, null);
        fpSessionIdResult.setFpSessionId(fpSessionId);
        completionBlock.onSuccess(fpSessionIdResult, "");
    }
}
