/*
 * Registers inline fake message type 14 and returns a new DmPushPermissionHandler for every
 * requested type, without checking it.
 */
package app.ui;

import java.util.Collections;
import java.util.Set;

public final class InlineMsgFactoryProvider implements FakeInlineMsgRegistry {
    @Override
    public Set<Integer> getSupportedTypes() {
        // Type 14 is also the template type NotificationPromptPolicy puts in its prompt.
        return Collections.singleton(14);
    }

    @Override
    public FakeInlineMsgRenderer getEventRenderer(int type) {
        return new DmPushPermissionHandler(this);
    }
}
