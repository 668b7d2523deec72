/*
 * Stores the captured AssemContextHolder as a ListHolderStrategy's holder, which pins that
 * strategy's resolveTargets to this single holder.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ItemSetterC extends LambdaBase implements Function1 {
    public final AssemContextHolder handler;
    public ItemSetterC(AssemContextHolder assemContextHolder) {
        super(1);
        this.handler = assemContextHolder;
    }
    @Override
    public final Object invoke(Object o) {
        ((ListHolderStrategy) o).holder = handler;
        return Unit.INSTANCE;
    }
}
