/*
 * Function0 wrapper that invokes a SetCacheListAction and then returns Unit itself, so callers get
 * Unit whatever the wrapped call returned.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeUnitFunction extends LambdaBase implements Function0 {
    public final Function0<Unit> action;

    public InvokeUnitFunction(SetCacheListAction setCacheListAction) {
        super(0);
        this.action = setCacheListAction;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
