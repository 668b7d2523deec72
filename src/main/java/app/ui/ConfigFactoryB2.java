/*
 * Takes factoryProvider from the config that AssemVmLazyFactory.configOf resolves for the captured
 * DeferredValue2 and invokes it; when no provider is set, the result is null and nothing is
 * thrown.
 */
package app.ui;

import X._0mlQ;

import kotlin.jvm.functions.Function0;

public final class ConfigFactoryB2 extends _0mlQ implements Function0 {
    public final DeferredValue2 $v;

    public ConfigFactoryB2(DeferredValue2 deferredValue) {
        super(0);
        this.$v = deferredValue;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Function0<BoardFactoryProvider> provider = AssemVmLazyFactory.configOf(this.$v).factoryProvider;
        if (provider != null) {
            return provider.invoke();
        }
        return null;
    }
}
