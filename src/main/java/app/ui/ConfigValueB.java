/*
 * Returns the bindingConfig field of the config that AssemVmLazyFactory.configOf resolves for the
 * captured DeferredValue2, looking it up again on each invoke.
 */
package app.ui;

import X._0mlQ;

import kotlin.jvm.functions.Function0;

public final class ConfigValueB extends _0mlQ implements Function0 {
    public final DeferredValue2 $v;

    public ConfigValueB(DeferredValue2 deferredValue) {
        super(0);
        this.$v = deferredValue;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return AssemVmLazyFactory.configOf(this.$v).bindingConfig;
    }
}
