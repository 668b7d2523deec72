/*
 * Zero-argument function bound to a HostLifecycleOwner; invoking it calls that owner's goPublish
 * with a null Boolean.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GoPublishAction extends FunctionReferenceImpl implements Function0 {
    public GoPublishAction(HostLifecycleOwner hostLifecycleOwner) {
        super(0, hostLifecycleOwner, HostLifecycleOwner.class, "goPublish", "goPublish(Ljava/lang/Boolean;)V", 0);
    }

    @Override
    public final Object invoke() {
        ((HostLifecycleOwner) this.receiver).goPublish(null);
        // Unit is returned because Function0 must yield an Object result.
        return Unit.INSTANCE;
    }
}
