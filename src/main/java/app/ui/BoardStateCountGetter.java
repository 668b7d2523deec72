/*
 * Reads the count field of the state that AssemVmLazyFactory.getState returns for the target,
 * fetching the state again on each invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class BoardStateCountGetter extends LambdaBase implements Function0 {
    public final DeferredValue2 target;

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return AssemVmLazyFactory.getState(target).count;
    }

    public BoardStateCountGetter(DeferredValue2 target) {
        super(0);
        this.target = target;
    }
}
