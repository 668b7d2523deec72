/*
 * Supplies the config's enableClaPrefetchTaskMemoryOpt flag, the value that isEnabled() returns
 * and that the other two Boolean getters require.
 */
package app.ui;

import com.ss.android.ugc.aweme.translation.exp.CLAPrefetchTaskMemoryOptConfig;

import kotlin.jvm.functions.Function0;

public final class ClaPrefetchTaskMemoryOptEnabledGetter extends LambdaBase implements Function0 {

    public ClaPrefetchTaskMemoryOptEnabledGetter() {
        super(0);
    }
    
    @Override
    
    public final Boolean invoke() {
        return Boolean.valueOf(((CLAPrefetchTaskMemoryOptConfig) ClaPrefetchTaskMemoryOptConfigHolder.configLazy.getValue()).enableClaPrefetchTaskMemoryOpt);
    }
}
