/*
 * Function0 that casts its receiver to AutoCutComponent, calls retry() and returns Unit. The
 * receiver is accepted as Object, so a wrong type fails with ClassCastException only when invoked.
 */
package app.ui;

import X._18oj;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RetryAction3 extends _18oj implements Function0 {
    public RetryAction3(Object obj) {
        super(0, obj, AutoCutComponent.class, "retry", "retry()V", 0);
    }

    @Override
    public final Object invoke() {
        ((AutoCutComponent) this.receiver).retry();
        return Unit.INSTANCE;
    }
}
