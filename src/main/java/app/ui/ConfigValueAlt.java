/*
 * Returns the activationConfig field of the config that AssemVmLazyFactory.configOf resolves for
 * the captured DeferredValue2, looking it up again on each invoke.
 */
package app.ui;

import X._0mlQ;

import kotlin.jvm.functions.Function0;

public final class ConfigValueAlt extends _0mlQ implements Function0 {
    public final DeferredValue2 $v;

    public ConfigValueAlt(DeferredValue2 deferredValue) {
        super(0);
        this.$v = deferredValue;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return AssemVmLazyFactory.configOf(this.$v).activationConfig;
    }
}
