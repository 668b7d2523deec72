/*
 * Named event with a payload and optional params, stamped at construction in epoch milliseconds.
 */
package app.ui;

import java.util.Map;

public final class ModuleEvent {
    public Map<String, Object> params;
    public final long timestampMs = System.currentTimeMillis();
    public final String name;
    public final Object payload;

    public ModuleEvent(String name, Object payload) {
        this.name = name;
        this.payload = payload;
    }
}
