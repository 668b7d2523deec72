/*
 * Handles the open-balance bridge call. It requires an activity from the top page holder and the
 * type "BEANS", then looks up a schema url for that type in the openBalance object of the remote
 * config and routes to it. Every path reports through the completion block once: success carries a
 * result with is_success true, and each failure carries a message with a result whose is_success
 * is false.
 */
package app.ui;

import android.app.Activity;

import com.bytedance.router.SmartRouter;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ss.android.ugc.aweme.minis.settings.MinisConfigSettings;

public final class OpenBalanceMethod extends OpenBalanceMethodBase {

    public static void handleOpenBalance(TypeParamModel typeParamModel, CompletionBlock completionBlock) {
        // This failure result is shared by all three failure paths, so each one reports is_success
        // false.
        OpenBalanceResult openBalanceResult = (OpenBalanceResult) ModelFactory.createModel(OpenBalanceResult.class, null);
        openBalanceResult.setSuccess(false);

        // With no activity from the top holder there is nothing to route from, so the call fails
        // early with code 0.
        ScenePageHost it = ActivityStack2.getTopHolder();
        Activity activity = it != null ? it.getActivity() : null;
        if (activity == null) {
            completionBlock.onFailure(0, "current page container not minis", openBalanceResult);
            int i = OptimizerHelper.blackDenseRegionValue;
            StringBuilderUtils.toStringValue(StringBuilderUtils.newBuilder().append("MinisOpenBalanceMethodIDL, handle, params:").append(typeParamModel).append(", failed"));
            return;
        }
        boolean z = false;
        // Only the "BEANS" type is accepted; comparing from the literal side also rejects a null
        // type without throwing.
        if (!"BEANS".equals(typeParamModel.getType())) {
            completionBlock.onFailure(0, "params type not match", openBalanceResult);
            int i2 = OptimizerHelper.blackDenseRegionValue;
            StringBuilderUtils.toStringValue(StringBuilderUtils.newBuilder().append("MinisOpenBalanceMethodIDL, handle, params:").append(typeParamModel).append(", failed"));
            return;
        }
        JsonObject openBalance = null;
        MinisConfigSettings.TtopMinisConfigModel config = MinisConfigSettings.getMinisConfig();
        // z records whether the config defines this type; a null config or a missing openBalance
        // object leaves z false and the url empty.
        if (config != null && (openBalance = config.openBalance) != null) {
            z = openBalance.has(typeParamModel.getType());
        }
        String beansSchemaUrl = "";
        if (z && openBalance != null) {
            JsonElement openBalanceConfig = openBalance.get(typeParamModel.getType());
            if (openBalanceConfig != null) {
                beansSchemaUrl = openBalanceConfig.getAsString();
                // The null check keeps beansSchemaUrl non-null for the length test below.
                if (beansSchemaUrl == null) {
                    beansSchemaUrl = "";
                }
            }
        }
        int i3 = OptimizerHelper.blackDenseRegionValue;
        StringBuilderUtils.toStringValue(StringBuilderUtils.newBuilder().append("MinisOpenBalanceMethodIDL, handle, openBalance:").append(openBalance).append(", beansSchemaUrl:").append(beansSchemaUrl));
        // An empty url, from a missing config entry or an empty string value, ends in the "params
        // url not match" failure without routing.
        if (!(beansSchemaUrl.length() == 0)) {
            SmartRouter.buildRoute(activity, beansSchemaUrl).open();
            // Success builds a fresh result rather than reusing the failure one, and sets only
            // is_success.
            OpenBalanceResult openBalanceResult2 = (OpenBalanceResult) ModelFactory.createModel(OpenBalanceResult.class, null);
            openBalanceResult2.setSuccess(true);
            completionBlock.onSuccess(openBalanceResult2, "");
            StringBuilderUtils.toStringValue(StringBuilderUtils.newBuilder().append("MinisOpenBalanceMethodIDL, handle, params:").append(typeParamModel.getType()).append(", success"));
            return;
        }
        completionBlock.onFailure(0, "params url not match", openBalanceResult);
        StringBuilderUtils.toStringValue(StringBuilderUtils.newBuilder().append("MinisOpenBalanceMethodIDL, handle, params:").append(typeParamModel.getType()).append(", failed"));
    }

    @Override
    public final void handle(XBaseParamModel model, CompletionBlock block, BridgeContext2 context) {
        // The cast matches the TypeParamModel parameter type declared by OpenBalanceMethodBase.
        handleOpenBalance((TypeParamModel) model, block);
    }
}
