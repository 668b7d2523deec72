/*
 * Adapts a two-argument click handler to one argument by binding a fixed index, so invoke passes
 * the item together with that index. PickerItemListLambda creates and remembers one for each row
 * it draws.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PickerItemClickLambda extends LambdaBase implements Function1 {
    public final Function2<PlayToolItem, Integer, Unit> onItemClick;
    public final int index;

    public PickerItemClickLambda(int index, Function2 onItemClick) {
        super(1);
        this.onItemClick = onItemClick;
        this.index = index;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object item) {
        ((Function2) this.onItemClick).invoke(item, this.index);
        return Unit.INSTANCE;
    }
}
