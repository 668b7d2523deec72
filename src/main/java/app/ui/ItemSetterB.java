/*
 * Writes the captured holder into a ListHolderStrategy argument; AssemblerTimedAttach passes one
 * of these to the assembler's RF2 step.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ItemSetterB extends LambdaBase implements Function1 {
    public final AssemContextHolder handler;
    public ItemSetterB(AssemContextHolder assemContextHolder) {
        super(1);
        this.handler = assemContextHolder;
    }
    @Override
    public final Object invoke(Object o) {
        ((ListHolderStrategy) o).holder = handler;
        return Unit.INSTANCE;
    }
}
