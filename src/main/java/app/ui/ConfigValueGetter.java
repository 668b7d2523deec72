/*
 * Returns the value field of the config resolved from the captured holder, read at invoke time
 * rather than stored.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ConfigValueGetter extends LambdaBase implements Function0 {
    public final DeferredValue2 holder;

    public ConfigValueGetter(DeferredValue2 holder) {
        super(0);
        this.holder = holder;
    }

    @Override
    public Object invoke() {
        return AssemVmLazyFactory.getHolder(this.holder).value;
    }
}
