/*
 * Binds a click handler to one PlayToolItem so it can be passed where a no-argument callback is
 * expected. invoke calls onClick with that item and returns Unit. The 0 passed to the base is this
 * function's arity.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PickerSelectLambda extends LambdaBase implements Function0 {
    public final Function1<PlayToolItem, Unit> onClick;
    public final PlayToolItem item;

    public PickerSelectLambda(Function1<? super PlayToolItem, Unit> onClick, PlayToolItem item) {
        super(0);
        this.onClick = (Function1<PlayToolItem, Unit>) onClick;
        this.item = item;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.onClick.invoke(this.item);
        return Unit.INSTANCE;
    }
}
