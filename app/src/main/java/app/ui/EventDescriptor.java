/*
 * Base type for an event that supplies its name and a map of named field values.
 */
package app.ui;

import java.util.Map;

public abstract class EventDescriptor {
    public abstract String getName();
    public abstract Map<String, Object> getFields();
}
