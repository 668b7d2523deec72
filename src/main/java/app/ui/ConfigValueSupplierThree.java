/*
 * Returns the valueTwo field of the config that AssemVmLazyFactory.getConfig gives for the
 * deferred value. The config is read again on each invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ConfigValueSupplierThree extends LambdaBase implements Function0 {
    public final DeferredValue2 $this_forFragment;

    public ConfigValueSupplierThree(DeferredValue2 deferredValue2) {
        super(0);
        this.$this_forFragment = deferredValue2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return AssemVmLazyFactory.getConfig(this.$this_forFragment).valueTwo;
    }
}
