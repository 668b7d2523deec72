/*
 * Disposal action for a pending request. When invoked it first runs the optional onDispose hook,
 * then removes the request from the linker's pendingTasks and takes it out of taskQueue.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DisposeCallbackAction extends Lambda implements Function0 {
    public final Function0<Unit> onDispose;
    public final RustLinkerBiz linker;
    public final PendingRequest2<Object> request;

    public DisposeCallbackAction(Function0<Unit> function0, RustLinkerBiz linkerBiz, PendingRequest2<Object> pendingRequest2) {
        super(0);
        this.onDispose = function0;
        this.linker = linkerBiz;
        this.request = pendingRequest2;
    }

    @Override
    public final Object invoke() {
        Function0<Unit> function0 = this.onDispose;
        if (function0 != null) {
            function0.invoke();
        }
        RustLinkerBiz linkerBiz = this.linker;
        PendingRequest2<Object> request2 = this.request;
        // Any throwable from the removal is caught and wrapped in a ResultFailure rather than
        // propagated.
        try {
            linkerBiz.pendingTasks.remove(request2);
            Result2.constructor_impl(linkerBiz.taskQueue.take(request2));
        } catch (Throwable th) {
            Result2.constructor_impl(new ResultFailure(th));
        }
        return Unit.INSTANCE;
    }
}
