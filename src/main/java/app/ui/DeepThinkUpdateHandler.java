/*
 * A function reference bound to a TakoE2ETracker's onUpdateDeepThink, taking one Boolean. It
 * records that flag on the tracker's shared static messageInfo.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DeepThinkUpdateHandler extends FunctionReferenceBase implements Function1 {
    public Object invoke(Object obj) {
        Boolean bool = (Boolean) obj;
        TakoE2ETracker takoE2ETracker = (TakoE2ETracker) this.receiver;
        // getClass() throws NullPointerException if the bound receiver is null, even though the
        // data used is static.
        takoE2ETracker.getClass();
        TrackerBase info = TakoE2ETracker.messageInfo;
        info.getClass();
        // A null flag records nothing.
        if (bool != null) {
            // Stored as 1 for true and 0 for false under the key is_deep_think.
            info.record(bool.booleanValue() ? 1 : 0, "is_deep_think");
        }
        return Unit.INSTANCE;
    }

    public DeepThinkUpdateHandler(TakoE2ETracker takoE2ETracker) {
        super(1, takoE2ETracker, TakoE2ETracker.class, "onUpdateDeepThink", "onUpdateDeepThink(Ljava/lang/Boolean;)V", 0);
    }
}
