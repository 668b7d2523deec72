/*
 * One-argument callback that takes a Boolean toggle, publishes it to the in-memory auto dubbing
 * state and persists it under a user-scoped key.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AutoDubbingToggleUpdater extends LambdaBase implements Function1 {

    public AutoDubbingToggleUpdater() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        // The unboxing cast throws if the argument is null or is not a Boolean.
        boolean enable = (Boolean) value;
        CaptionKevaCache.autoDubbingState.setValue(enable);
        CaptionKevaCache.captionKeva.storeBoolean(CaptionKevaCache.userScopedKey("key_is_auto_dubbing_toggle_on"), enable);
        return Unit.INSTANCE;
    }
}
