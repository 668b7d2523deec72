/*
 * Function1 that stores the captured AssemContextHolder in a ListHolderStrategy's holder field, so
 * that strategy's resolveTargets returns only this holder.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ItemSetterA extends LambdaBase implements Function1 {
    public final AssemContextHolder handler;
    public ItemSetterA(AssemContextHolder assemContextHolder) {
        super(1);
        this.handler = assemContextHolder;
    }
    @Override
    public final Object invoke(Object o) {
        ((ListHolderStrategy) o).holder = handler;
        return Unit.INSTANCE;
    }
}
