/*
 * Returns primaryValue from the parts AssemVmLazyFactory.getParts gives for the host, reading it
 * again on every invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PrimaryValueGetter extends LambdaBase implements Function0 {
    public final DeferredValue2 host;

    @Override
    public Object invoke() {
        return AssemVmLazyFactory.getParts(this.host).primaryValue;
    }

    public PrimaryValueGetter(DeferredValue2 host) {
        super(0);
        this.host = host;
    }
}
