/*
 * Abstract session whose subclasses must return a copy with a new flag, position, sink and map.
 */
package app.ui;

import java.util.Map;

public abstract class InviteStateBase extends ChatSessionBase {
    public abstract InviteStateBase copyWith(boolean enabled, CreationPosition position, EventSink3 eventSink, Map map);
}
