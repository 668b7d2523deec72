package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Passes the second argument to the held callback, if one is set
public final class HolderCallbackInvoker extends LambdaBase implements Function2 {
    /**
     * Shared with the clear actions, which null this same holder to stop delivery.
     */
    public final ValueBox<Function1<PayResult, Unit>> holder;
    public HolderCallbackInvoker(ValueBox<Function1<PayResult, Unit>> h) { super(2); this.holder = h; }

    @Override
    public final Object invoke(Object _this, Object e) {
        // Read on every call, so a cleared holder stops delivery; the first argument is ignored.
        Function1 fn = holder.element;
        if (fn != null) {
            fn.invoke(e);
        }
        return Unit.INSTANCE;
    }
}
