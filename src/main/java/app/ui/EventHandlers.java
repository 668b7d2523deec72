/*
 * Turns an arbitrary value into an ActionNode: an ActionNode passes through, maps and lists go to
 * ActionFactory, and anything else, null included, gives null.
 */
package app.ui;

import java.util.List;
import java.util.Map;

public final class EventHandlers {

    public static final ActionNode asActionValue(Object value) {
        if (value instanceof ActionNode) {
            return (ActionNode) value;
        }
        if (value instanceof Map) {
            return ActionFactory.fromMap((Map) value);
        }
        if (value instanceof List) {
            return ActionFactory.fromList((List) value);
        }
        return null;
    }

}
