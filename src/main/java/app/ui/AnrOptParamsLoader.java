/*
 * Loads the ANR memory-optimization parameters from the primary settings provider under the key
 * "memory_optimize_when_anr" and passes MemoryOptWhenAnrConfig.defaultParams as the fallback.
 */
package app.ui;

import com.ss.android.ugc.aweme.memory.MemoryOptWhenAnrABParameters;

import kotlin.jvm.functions.Function0;

public final class AnrOptParamsLoader extends ArityLambda implements Function0 {
    public AnrOptParamsLoader() {
        super(0);
    }

    @Override
    public final Object invoke() {
        SettingsManager provider = SettingsManager.getPrimaryProvider();
        Class<MemoryOptWhenAnrABParameters> elementType = MemoryOptWhenAnrABParameters.class;
        MemoryOptWhenAnrABParameters memoryOptWhenAnrABParameters = MemoryOptWhenAnrConfig.defaultParams;
        Object memoryOptWhenAnrABParameters2 = provider.getConfig(elementType, memoryOptWhenAnrABParameters, "memory_optimize_when_anr", true);
        // A null result from the provider is replaced by the defaults, so callers that cast this
        // lazy value always receive a parameter object.
        return memoryOptWhenAnrABParameters2 != null ? memoryOptWhenAnrABParameters2 : memoryOptWhenAnrABParameters;
    }
}
