/*
 * A no-argument function returning the value slot of the holder found for the captured deferred
 * value, looked up on each invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class CachedValueGetter extends LambdaBase implements Function0<Object> {
    public final DeferredValue2 target;
    public CachedValueGetter(DeferredValue2 target) { super(0); this.target = target; }
    @Override public Object invoke() { return AssemVmLazyFactory.holderOf(target).value; }
}
