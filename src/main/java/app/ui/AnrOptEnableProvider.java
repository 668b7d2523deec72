/*
 * Supplier behind MemoryOptWhenAnrConfig.enabled, returning the enable value from the loaded ANR
 * parameters exactly as getEnable gives it.
 */
package app.ui;

import com.ss.android.ugc.aweme.memory.MemoryOptWhenAnrABParameters;

import kotlin.jvm.functions.Function0;

public final class AnrOptEnableProvider extends ArityLambda implements Function0 {
    public AnrOptEnableProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ((MemoryOptWhenAnrABParameters) MemoryOptWhenAnrConfig.params.getValue()).getEnable();
    }
}
