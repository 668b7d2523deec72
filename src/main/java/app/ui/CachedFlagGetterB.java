/*
 * A no-argument function returning the state flag of the holder found for the captured deferred
 * value, looked up afresh on each invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class CachedFlagGetterB extends LambdaBase implements Function0<Boolean> {
    public final DeferredValue2 target;
    public CachedFlagGetterB(DeferredValue2 target) { super(0); this.target = target; }
    @Override public Boolean invoke() { return AssemVmLazyFactory.holderOf(target).state; }
}
