/*
 * Supplies true only when the memory-optimization switch is on and the config's
 * disablePrefetchWhenAutoTranslationDisable flag is set; with the switch off, short-circuit &&
 * never reads that flag.
 */
package app.ui;

import com.ss.android.ugc.aweme.translation.exp.CLAPrefetchTaskMemoryOptConfig;

import kotlin.jvm.functions.Function0;

public final class ClaPrefetchDisableWhenAutoTranslationGetter extends LambdaBase implements Function0 {

    public ClaPrefetchDisableWhenAutoTranslationGetter() {
        super(0);
    }
    
    @Override
    
    public final Boolean invoke() {
        return Boolean.valueOf(ClaPrefetchTaskMemoryOptConfigHolder.isEnabled() && ((CLAPrefetchTaskMemoryOptConfig) ClaPrefetchTaskMemoryOptConfigHolder.configLazy.getValue()).disablePrefetchWhenAutoTranslationDisable);
    }
}
