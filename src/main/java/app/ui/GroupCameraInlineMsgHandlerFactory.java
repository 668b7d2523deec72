/*
 * Registers a renderer for fake inline message type 3 only. It creates a new click handler on each
 * request and returns null for any other type.
 */
package app.ui;

import java.util.Collections;
import java.util.Set;

public final class GroupCameraInlineMsgHandlerFactory implements FakeInlineMsgRegistry {
    /**
     * A one-element set that must match the type checked in getEventRenderer.
     */
    public final Set<Integer> supportedTypes = Collections.singleton(3);

    @Override
    public final FakeInlineMsgRenderer getEventRenderer(int type) {
        if (type != 3) {
            return null;
        }
        return new GroupCameraInlineMsgClickHandler();
    }

    @Override
    public final Set<Integer> getSupportedTypes() {
        return supportedTypes;
    }
}
