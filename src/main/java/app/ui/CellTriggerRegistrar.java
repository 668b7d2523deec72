/*
 * Registers the stored cell trigger component as a slot on the Assembler passed to invoke. A new
 * CellTriggerInfoBinder over the same component is what fills that slot's holder. Each invoke
 * returns Unit.
 */
package app.ui;

import com.bytedance.assem.arch.core.Assembler;
import com.ss.android.ugc.feed.platform.cell.BaseCellTriggerComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CellTriggerRegistrar extends LambdaBase implements Function1 {
    public final BaseCellTriggerComponent component;

    @Override
    public final Object invoke(Object target) {
        Assembler assembler = (Assembler) target;
        BaseCellTriggerComponent component = this.component;
        assembler.registerSlot(component, new CellTriggerInfoBinder(component));
        return Unit.INSTANCE;
    }

    public CellTriggerRegistrar(BaseCellTriggerComponent component) {
        super(1);
        this.component = component;
    }
}
