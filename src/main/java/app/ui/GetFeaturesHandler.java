/*
 * Answers the features bridge call with a map of the client's capabilities: the effect SDK
 * version, all FeatureCode values, the features listed under the default filter, and a fixed
 * protocol version of 2. Unlike the PnS handlers, it checks no initialization flag, uses no
 * JsbMonitor and has no failure call.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

import java.util.Map;

import effect.AccountService;

public final class GetFeaturesHandler extends BaseFeaturesMethod {
    @Override
    public final void handle(XBaseParamModel model, CompletionBlock block, BridgeType type) {
        XBaseModel resultModel = ModelFactory.createModel(FeaturesResult.class, null);
        FeaturesResult featuresResult = (FeaturesResult) resultModel;
        ParamMapBuilder features = new ParamMapBuilder<>();
        features.put("effect_sdk_version", AccountService.getEffectSdkVersion());
        Map<FeatureCode, FeatureEntry> featureMap = FeatureRegistry.featureMap;
        // Every FeatureCode constant is joined with commas in declaration order, so constants X
        // and Y give "X,Y".
        features.put("feature_code", IterableJoiner.joinToString(ArrayConverter.toList(FeatureCode.values()), ",", null, null, null, 62));
        features.put("feature_list", IterableJoiner.joinToString(FeatureListProvider.instance.listFeatures(DefaultFeatureFilter.INSTANCE), ",", null, null, null, 62));
        features.put("protocol_version", 2);
        featuresResult.setFeatures(features.build());
        block.onSuccess((XBaseResultModel) resultModel, "success");
    }
}
