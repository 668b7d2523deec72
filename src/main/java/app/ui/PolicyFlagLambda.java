/*
 * Two-argument callback that takes a tag and a boolean and passes them to updateMountSlot on the
 * holder's slot controller, with true as the third argument.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PolicyFlagLambda extends LambdaBase implements Function2 {

    public final PolicyHolder owner;

    public PolicyFlagLambda(PolicyHolder owner) {
        super(2);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        String tag = (String) p0;
        boolean enabled = (Boolean) p1;
        // The controller is read from the holder at each call; while it is null, the callback does
        // nothing.
        SlotController policy = owner.policy;
        if (policy != null) {
            policy.updateMountSlot(tag, enabled, true);
        }
        return Unit.INSTANCE;
    }
}
