/*
 * Decides whether a verification session matches any entry in the hybrid source list from remote
 * settings. matches takes the biz type, payment method, product category and enter_from from the
 * session's verify detail. It also takes a second enter_from parsed from a JSON string stored in
 * the session's source data. It returns true at the first list entry that matches on all fields,
 * and an empty or absent source list matches nothing.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.pipo.verify.base.model.VerifyDetail;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ss.android.ugc.aweme.verify.PipoVerifyCenterService;
import com.ss.android.ugc.aweme.verify.ab.PipoVerifySdkHybridConfigSettings;

import java.util.List;

public final class HybridSourceMatcher implements SessionFilter2 {
    public final PipoVerifyCenterService service;

    public HybridSourceMatcher(PipoVerifyCenterService service) {
        this.service = service;
    }

    @Override
    public final boolean matches(VerifySession verifySession) {
        VerifyDetail verifyDetail = verifySession.getVerifyInfo().verifyDetail;
        String bizType = null;
        String paymentMethod = null;
        String pipoProductCat = null;
        String enterFrom = null;
        // With no verify detail, all four fields stay null and are compared as null below.
        if (verifyDetail != null) {
            bizType = verifyDetail.bizType;
            paymentMethod = verifyDetail.paymentMethod;
            pipoProductCat = verifyDetail.pipoProductCat;
            enterFrom = verifyDetail.enterFrom;
        }
        // Settings are read on every call; the default model serves both as the fallback value and
        // as the replacement when the lookup returns null.
        PipoVerifySdkHybridConfigSettings.PipoVerifySdkHybridConfigModel model = (PipoVerifySdkHybridConfigSettings.PipoVerifySdkHybridConfigModel) SettingsManager.getInstance().getValue("pipo_verify_sdk_hybrid_config", PipoVerifySdkHybridConfigSettings.PipoVerifySdkHybridConfigModel.class, PipoVerifySdkHybridConfigSettings.defaultModel);
        if (model == null) {
            model = PipoVerifySdkHybridConfigSettings.defaultModel;
        }
        // Reads enter_from from the web client config; null when missing or unparsable
        Object enterFromResult = null;
        // Any exception in this chain, such as a missing nested field or bad JSON, is caught and
        // wrapped as a failure, which the check below turns into null.
        try {
            JsonObject sourceData = verifySession.config.verifyData.sourceInfo.data;
            if (sourceData != null) {
                JsonElement clientConfig = sourceData.LJJIIJ("client_config_from_web");
                if (clientConfig != null) {
                    // The client config is itself a JSON string and has to be parsed again to
                    // reach enter_from.
                    String clientConfigJson = clientConfig.getAsString();
                    if (clientConfigJson != null) {
                        new JsonParser();
                        JsonElement webEnterFrom = JsonParser.parseString(clientConfigJson).getAsJsonObject().LJJIIJ("enter_from");
                        enterFromResult = webEnterFrom != null ? webEnterFrom.getAsString() : null;
                    }
                }
            }
            ResultUtils.constructor_impl(enterFromResult);
        } catch (Throwable throwable) {
            enterFromResult = new FailureResult(throwable);
            ResultUtils.constructor_impl(enterFromResult);
        }
        String sourceEnterFrom = (String) (ResultUtils.isFailure_impl(enterFromResult) ? null : enterFromResult);
        List<PipoVerifySdkHybridConfigSettings.HybridConfigModel> sourceList = model.sourceList;
        if (sourceList == null || sourceList.isEmpty()) {
            return false;
        }
        // Matches when biz type, payment method and product category match and either enter_from does
        for (PipoVerifySdkHybridConfigSettings.HybridConfigModel item : sourceList) {
            // Each field goes through isMatch with the configured value first; enter_from may
            // match either the detail's value or the web client config value, so an entry can
            // match through the web value when the detail's value differs.
            if (PipoVerifyCenterService.isMatch(item.bizType, bizType)
                    && PipoVerifyCenterService.isMatch(item.paymentMethod, paymentMethod)
                    && PipoVerifyCenterService.isMatch(item.pipoProductCat, pipoProductCat)
                    && (PipoVerifyCenterService.isMatch(item.enterFrom, enterFrom)
                    || PipoVerifyCenterService.isMatch(item.enterFrom, sourceEnterFrom))) {
                // item was already dereferenced in the condition above, so this returns true.
                return item != null;
            }
        }
        return false;
    }
}
