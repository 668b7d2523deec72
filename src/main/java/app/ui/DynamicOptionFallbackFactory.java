/*
 * Builds the player dynamic option list from defaults plus the main, kernel and mdl configs
 * through addOptionalConfig, returning null when no main models exist and cold cache is off, or
 * when both gates are off.
 */
package app.ui;

import com.ss.android.ugc.aweme.video.experiment.DynamicOptionConfig;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class DynamicOptionFallbackFactory extends LambdaBase implements Function0 {
    public DynamicOptionFallbackFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        DynamicOptionConfig dynamicOptionConfig = (DynamicOptionConfig) DynamicOptionHelper.mainConfigLazy.getValue();
        List list = EmptyList2.INSTANCE;
        // With a usable main config the defaults list stays empty; only an absent or empty model
        // list brings in PlayerExperimentDefaults' fallback list.
        if (dynamicOptionConfig == null || dynamicOptionConfig.dynamicOptionModelList == null || dynamicOptionConfig.dynamicOptionModelList.isEmpty()) {
            if (!ColdCacheGate.isColdCacheEnabled()) {
                return null;
            }
            list = PlayerExperimentDefaults.INSTANCE.fallbackList;
        }
        boolean enabled = ColdBootHolder.enabled && ConfigManager2.getInstance().config != null;
        boolean readPromptEnabled = ((Boolean) PlayerDynamicOptionReadPromptHolder.value.getValue()).booleanValue();
        // Either gate suffices here: the cold-boot flag with a loaded ConfigManager2 config, or
        // the read-prompt flag.
        if (!enabled && !readPromptEnabled) {
            return null;
        }
        ArrayList arrayList = new ArrayList();
        // Entries go in as defaults, then main, kernel and mdl configs; a null main config is
        // passed to addOptionalConfig as is.
        DynamicOptionHelper.addDefaults(arrayList, list, true);
        DynamicOptionHelper.addOptionalConfig(arrayList, dynamicOptionConfig);
        DynamicOptionHelper.addOptionalConfig(arrayList, (DynamicOptionConfig) DynamicOptionKernelHolder.kernelConfig.getValue());
        DynamicOptionHelper.addOptionalConfig(arrayList, (DynamicOptionConfig) DynamicOptionMdlHolder.mdlConfig.getValue());
        return arrayList;
    }
}
