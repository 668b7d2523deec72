/*
 * State reducer that returns a copy of the page state with ReadyState4 as its form status, without
 * touching the field list.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ReadyStateUpdater extends LambdaBase implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        PcsFormPageState model = (PcsFormPageState) obj;
        // Unlike FieldsStateUpdater, the first argument is null here, so no new content list is
        // supplied.
        return PcsFormPageState.copy(model, null, null, ReadyState4.INSTANCE, false, null, null, 59);
    }

    public ReadyStateUpdater() {
        super(1);
    }
}
