/*
 * Reads the main player dynamic option config straight from settings and merges defaults with the
 * main, kernel and mdl configs through addConfig, returning null when no main models exist and
 * cold cache is off, or when either gate is off.
 */
package app.ui;

import com.ss.android.ugc.aweme.video.experiment.DynamicOptionConfig;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class DynamicOptionListFactory extends LambdaBase implements Function0 {
    public DynamicOptionListFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        List list;
        DynamicOptionConfig dynamicOptionConfig = (DynamicOptionConfig) SettingsManager2.getPrimaryProvider().getObject(DynamicOptionConfig.class, null, "player_dynamic_option_config", true);
        // Example: an empty model list with cold cache on takes PlayerExperimentDefaults' fallback
        // list; a non-empty list uses an empty defaults list.
        if (dynamicOptionConfig == null || dynamicOptionConfig.dynamicOptionModelList == null || dynamicOptionConfig.dynamicOptionModelList.isEmpty()) {
            if (!ColdCacheGate.isColdCacheEnabled()) {
                return null;
            }
            list = PlayerExperimentDefaults.INSTANCE.fallbackList;
        } else {
            list = EmptyList2.INSTANCE;
        }
        boolean enabled = !ColdBootHolder.enabled || ConfigManager2.getInstance().config == null ? false : true;
        boolean readPromptEnabled = ((Boolean) PlayerDynamicOptionReadPromptHolder.value.getValue()).booleanValue();
        // Both gates must hold here: the read-prompt flag and the cold-boot flag with a loaded
        // ConfigManager2 config.
        if (!readPromptEnabled || !enabled) {
            return null;
        }
        ArrayList arrayList = new ArrayList();
        // addDefaults receives false here, where DynamicOptionFallbackFactory passes true.
        DynamicOptionHelper.addDefaults(arrayList, list, false);
        DynamicOptionHelper.addConfig(arrayList, dynamicOptionConfig);
        DynamicOptionHelper.addConfig(arrayList, (DynamicOptionConfig) DynamicOptionKernelHolder.kernelConfig.getValue());
        DynamicOptionHelper.addConfig(arrayList, (DynamicOptionConfig) DynamicOptionMdlHolder.mdlConfig.getValue());
        return arrayList;
    }
}
