/*
 * Registers one fake inline message event type, 42, and hands out a privacy settings route
 * renderer for it.
 */
package app.ui;

import java.util.Collections;
import java.util.Set;

public final class PrivacySettingsActionFactory implements FakeInlineMsgRegistry {
    @Override
    public final Set<Integer> getSupportedEventTypes() {
        return Collections.singleton(42);
    }

    @Override
    public final FakeInlineMsgRenderer getEventRenderer(int i) {
        // Ignores the event type and returns a new renderer on each call.
        return new PrivacySettingsRouteAction();
    }
}
