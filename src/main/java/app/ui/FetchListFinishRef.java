/*
 * Adapts RetouchPanelComponent.onFetchItemListFinish to a two-argument Kotlin function.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FetchListFinishRef extends FunctionReferenceBase implements Function2 {
    public FetchListFinishRef(RetouchPanelComponent component) {
        super(2, component, RetouchPanelComponent.class, "onFetchItemListFinish", "onFetchItemListFinish(ZLjava/util/List;)V", 0);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        ((RetouchPanelComponent) this.receiver).onFetchItemListFinish(((Boolean) p0).booleanValue(), (List) p1);
        return Unit.INSTANCE;
    }
}
