/*
 * Contract for a named template event handler: getName identifies the handler, and handle
 * processes one event.
 */
package app.ui;

import java.util.Map;

public abstract interface NimbleEventHandler {
    public abstract String getName();

    public abstract void handle(Map<String, ? extends Object> params, NimbleTemplateHost actionContext, Map<String, ? extends Object> eventData, NimbleItemData callback);
}
