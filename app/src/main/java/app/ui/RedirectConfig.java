/*
 * Immutable redirect settings that RedirectContext.tryHandleAreaInfo reads: an on/off switch, the
 * areas allowed for a primary area redirect, and rules keyed by config key.
 */
package app.ui;

import java.util.List;
import java.util.Map;

public final class RedirectConfig {

    public final boolean enabled;

    public final List<String> allowedAreas;

    /**
     * Looked up by ContainerForestConfig.currentKey, then by "default".
     */
    public final Map<String, RedirectRule> rules;

    public RedirectConfig(boolean enabled, List<String> allowedAreas, Map<String, RedirectRule> rules) {
        this.enabled = enabled;
        this.allowedAreas = allowedAreas;
        this.rules = rules;
    }
}
