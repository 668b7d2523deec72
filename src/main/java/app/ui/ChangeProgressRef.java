/*
 * Function reference named changeProgress and bound to a FilterPanelComponent; invoking it unboxes
 * the number to an int and passes it to adjustFilterIntensity.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChangeProgressRef extends FunctionReferenceBase implements Function1 {
    public ChangeProgressRef(FilterPanelComponent filterPanelComponent) {
        super(1, filterPanelComponent, FilterPanelComponent.class, "changeProgress", "changeProgress(I)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        int intValue = ((Number) obj).intValue();
        ((FilterPanelComponent) this.receiver).adjustFilterIntensity(intValue);
        return Unit.INSTANCE;
    }
}
