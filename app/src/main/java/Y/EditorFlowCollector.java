// The merged flow collector class EditorFlowCollector, written from its callers: each case id is
// one collector over one captured object (a view model, scene or downstream collector that the
// emitted values go to). Only the cases whose bodies the build's callers show stand here (none
// yet: its files take it as the type of their emit frames).
package Y;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class EditorFlowCollector implements FlowCollector {
    public final Object l0;
    public final int id;

    public EditorFlowCollector(Object l0, int id) {
        this.l0 = l0;
        this.id = id;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        throw new IllegalStateException("EditorFlowCollector: no case " + id);
    }
}
