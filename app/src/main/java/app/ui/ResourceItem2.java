/*
 * Keyed resource entry with enabled and persistent flags. The one-argument constructor makes it
 * enabled and not persistent, and params is set separately.
 */
package app.ui;

import java.util.Map;

public final class ResourceItem2 {
    public Map<String, ? extends Object> params;
    public final boolean enabled;
    public final boolean persistent;
    public final String key;

    public ResourceItem2(String key) {
        this(key, true, false);
    }

    public ResourceItem2(String key, boolean enabled, boolean persistent) {
        this.key = key;
        this.enabled = enabled;
        this.persistent = persistent;
    }
}
