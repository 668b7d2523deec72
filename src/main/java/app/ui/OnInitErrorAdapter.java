/*
 * Adapts RustLinkerBiz.onInitError into a no-argument function. Invoking it does not call that
 * method directly; it dispatches a RustLinkerInitErrorTask for the receiver through
 * TaskDispatcher.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OnInitErrorAdapter extends FunctionReferenceBase implements Function0<Object> {
    public OnInitErrorAdapter(RustLinkerBiz rustLinkerBiz) {
        super(0, rustLinkerBiz, RustLinkerBiz.class, "onInitError", "onInitError()V", 0);
    }

    @Override
    public final Object invoke() {
        RustLinkerBiz receiver = (RustLinkerBiz) this.receiver;
        TaskDispatcher.dispatch(new RustLinkerInitErrorTask(receiver));
        return Unit.INSTANCE;
    }
}
