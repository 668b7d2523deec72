/*
 * Zero-argument function reference named deleteFilter and bound to a FilterPanelComponent;
 * invoking it calls deleteCurrentFilter and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeleteFilterRef extends FunctionReferenceBase implements Function0 {
    public DeleteFilterRef(FilterPanelComponent filterPanelComponent) {
        super(0, filterPanelComponent, FilterPanelComponent.class, "deleteFilter", "deleteFilter()V", 0);
    }

    @Override
    public final Object invoke() {
        ((FilterPanelComponent) this.receiver).deleteCurrentFilter();
        return Unit.INSTANCE;
    }
}
