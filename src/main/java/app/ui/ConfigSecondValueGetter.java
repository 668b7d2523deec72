/*
 * Returns the extra field of the config that AssemVmLazyFactory.getHolder resolves for the
 * captured holder, reading it anew on each invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ConfigSecondValueGetter extends LambdaBase implements Function0 {
    public final DeferredValue2 holder;

    public ConfigSecondValueGetter(DeferredValue2 holder) {
        super(0);
        this.holder = holder;
    }

    @Override
    public Object invoke() {
        return AssemVmLazyFactory.getHolder(this.holder).extra;
    }
}
