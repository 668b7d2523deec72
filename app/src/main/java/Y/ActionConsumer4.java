// The merged rx callback class ActionConsumer4, written from its callers: each case id is one
// consumer (subscribe, doOnNext) or mapper (map) over one captured object. Only the cases whose
// bodies the build's callers show stand here (none yet: no file of the build uses it so far).
package Y;

import app.ui.Consumer2;
import app.ui.Mapper;

public final class ActionConsumer4 implements Consumer2, Mapper {
    public final Object l0;
    public final int id;

    public ActionConsumer4(Object l0, int id) {
        this.l0 = l0;
        this.id = id;
    }

    @Override
    public final void accept(Object value) {
        throw new IllegalStateException("ActionConsumer4: no case " + id);
    }

    @Override
    public final Object apply(Object input) {
        throw new IllegalStateException("ActionConsumer4: no case " + id);
    }
}
