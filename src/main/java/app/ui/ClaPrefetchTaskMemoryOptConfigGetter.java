/*
 * Reads CLAPrefetchTaskMemoryOptConfig from the primary settings provider under its key, falling
 * back to the holder's all-false default.
 */
package app.ui;

import com.ss.android.ugc.aweme.translation.exp.CLAPrefetchTaskMemoryOptConfig;

import kotlin.jvm.functions.Function0;

public final class ClaPrefetchTaskMemoryOptConfigGetter extends LambdaBase implements Function0 {

    public ClaPrefetchTaskMemoryOptConfigGetter() {
        super(0);
    }
    
    @Override
    
    public final Object invoke() {
        SettingsManager2 provider = SettingsManager2.getPrimaryProvider();
        Class<CLAPrefetchTaskMemoryOptConfig> cls = CLAPrefetchTaskMemoryOptConfig.class;
        CLAPrefetchTaskMemoryOptConfig claPrefetchTaskMemoryOptConfig = ClaPrefetchTaskMemoryOptConfigHolder.defaultConfig;
        // The default is passed in and then reused below when the provider returns null, so this
        // getter never returns null.
        Object storedConfig = provider.getOrDefault(cls, claPrefetchTaskMemoryOptConfig, "cla_prefetch_task_memory_opt", true);
        if (storedConfig != null) {
            return storedConfig;
        }
        return claPrefetchTaskMemoryOptConfig;
    }
}
