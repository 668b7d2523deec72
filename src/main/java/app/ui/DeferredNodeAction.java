/*
 * Function that defers work: invoking it posts a task built from the held manager, node and
 * context onto the manager's mainHandler and returns Unit at once.
 */
package app.ui;

import Y.AObjectS291S0200000_11;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredNodeAction implements Function0 {
    public final ViewTreeManager manager;
    public final ViewNode3 node;
    public final Context context;

    @Override
    public Object invoke() {
        MainThreadDispatcher2 handler = this.manager.mainHandler;
        if (handler == null) {
            handler = null;
        }
        // Nothing runs inside invoke itself; the posted task runs later on that handler.
        handler.post(new AObjectS291S0200000_11(this.manager, this.node, this.context, 6));
        return Unit.INSTANCE;
    }

    public DeferredNodeAction(ViewTreeManager manager, ViewNode3 node, Context context) {
        this.manager = manager;
        this.node = node;
        this.context = context;
    }
}
