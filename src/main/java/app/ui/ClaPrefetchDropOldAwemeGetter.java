/*
 * Supplies true only when isEnabled() holds and the config's claPrefetchDropOldAweme flag is set;
 * short-circuit && skips the flag when the switch is off.
 */
package app.ui;

import com.ss.android.ugc.aweme.translation.exp.CLAPrefetchTaskMemoryOptConfig;

import kotlin.jvm.functions.Function0;

public final class ClaPrefetchDropOldAwemeGetter extends LambdaBase implements Function0 {

    public ClaPrefetchDropOldAwemeGetter() {
        super(0);
    }
    
    @Override
    
    public final Boolean invoke() {
        return Boolean.valueOf(ClaPrefetchTaskMemoryOptConfigHolder.isEnabled() && ((CLAPrefetchTaskMemoryOptConfig) ClaPrefetchTaskMemoryOptConfigHolder.configLazy.getValue()).claPrefetchDropOldAweme);
    }
}
