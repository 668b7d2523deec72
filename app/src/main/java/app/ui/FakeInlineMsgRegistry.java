/*
 * Maps integer event types to the renderer that draws each one.
 */
package app.ui;

import java.util.Set;

public interface FakeInlineMsgRegistry {
    Set<Integer> getEventTypes();
    FakeInlineMsgRenderer getEventRenderer(int eventType);
}
