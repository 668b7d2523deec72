/*
 * Boolean callback that switches on isSettingEnabled in a shared SubscribeUtils2, but only while
 * that object allows updates.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AgreeFlagUpdater extends LambdaBase implements Function1<Boolean, Unit> {
    public final SubscribeUtils2 state;

    public AgreeFlagUpdater(SubscribeUtils2 updater) {
        super(1);
        this.state = updater;
    }

    @Override
    public final Unit invoke(Boolean bool) {
        // Unboxing means a null argument throws NullPointerException.
        boolean booleanValue = bool.booleanValue();
        SubscribeUtils2 subscribeUtils2 = this.state;
        // The OR makes the flag sticky: true followed by false leaves it true, and false never
        // clears it.
        if (subscribeUtils2.canUpdate) {
            subscribeUtils2.isSettingEnabled = subscribeUtils2.isSettingEnabled || booleanValue;
        }
        return Unit.INSTANCE;
    }
}
