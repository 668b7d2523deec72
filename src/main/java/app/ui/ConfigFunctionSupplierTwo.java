/*
 * Gets the config for the deferred value from AssemVmLazyFactory.getConfig and reads its
 * boardFactory supplier. It returns that supplier's result, or null when the field is unset. The
 * config is looked up again on each invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ConfigFunctionSupplierTwo extends LambdaBase implements Function0 {
    public final DeferredValue2 $this_forFragment;

    public ConfigFunctionSupplierTwo(DeferredValue2 deferredValue2) {
        super(0);
        this.$this_forFragment = deferredValue2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Function0 function0 = AssemVmLazyFactory.getConfig(this.$this_forFragment).boardFactory;
        if (function0 != null) {
            return function0.invoke();
        }
        return null;
    }
}
