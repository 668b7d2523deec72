/*
 * Loads option keys from the bundled asset player/dynamic_option_keys.json, keeps models whose
 * scene is 2 or 3, and turns each into an ExperimentConfigItem whose value comes from
 * DynamicOptionHelper.buildKey; any thrown error falls back to DynamicOptionHelper.fallbackLazy.
 */
package app.ui;

import com.google.gson.Gson;
import com.ss.android.ugc.aweme.video.experiment.DynamicOptionConfig;
import com.ss.android.ugc.aweme.video.experiment.DynamicOptionModel;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class DynamicOptionKeysLoader extends LambdaBase implements Function0 {
    public DynamicOptionKeysLoader() {
        super(0);
    }

    @Override
    public final Object invoke() {
        try {
            ArrayList arrayList = new ArrayList();
            DynamicOptionConfig dynamicOptionConfig = null;
            String readAsset = AssetReader2.readAsset(AppContextHolder20.getContext(), "player/dynamic_option_keys.json");
            if (readAsset != null) {
                dynamicOptionConfig = (DynamicOptionConfig) new Gson().fromJson(readAsset, DynamicOptionConfig.class);
            }
            // A missing asset, a null parse result or an empty model list returns null directly,
            // without using the fallback.
            if (dynamicOptionConfig == null || dynamicOptionConfig.dynamicOptionModelList == null || dynamicOptionConfig.dynamicOptionModelList.isEmpty()) {
                return null;
            }
            for (DynamicOptionModel dynamicOptionModel : dynamicOptionConfig.dynamicOptionModelList) {
                // Models in any other scene are skipped.
                if (dynamicOptionModel.scene == 2 || dynamicOptionModel.scene == 3) {
                    ExperimentConfigItem configItem = dynamicOptionModel.toConfigItem();
                    String libraKey = dynamicOptionModel.libraKey;
                    // Items whose conversion leaves no value are dropped, so the list can end up
                    // empty rather than null.
                    if (configItem.tryConvert(DynamicOptionHelper.buildKey(libraKey, true))) {
                        arrayList.add(configItem);
                    }
                }
            }
            return arrayList;
        } catch (Throwable unused) {
        }
        return DynamicOptionHelper.fallbackLazy.getValue();
    }
}
