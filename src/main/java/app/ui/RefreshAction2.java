/*
 * Function0 bound to a FakeMessageInsertModel; invoking it runs that model's refresh, which
 * refreshes both the wrapped model and its data source.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RefreshAction2 extends FunctionReferenceBase implements Function0 {
    public RefreshAction2(Object obj) {
        super(0, obj, FakeMessageInsertModel.class, "refresh", "refresh()V", 0);
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        ((FakeMessageInsertModel) this.receiver).refresh();
        return Unit.INSTANCE;
    }
}
