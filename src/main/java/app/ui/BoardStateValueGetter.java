/*
 * Returns the value field of the target's state, looked up through AssemVmLazyFactory.getState
 * anew every time it is invoked.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class BoardStateValueGetter extends LambdaBase implements Function0 {
    public final DeferredValue2 target;

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return AssemVmLazyFactory.getState(target).value;
    }

    public BoardStateValueGetter(DeferredValue2 target) {
        super(0);
        this.target = target;
    }
}
