/*
 * A process-wide static map of ProviderEntry by string key, iterated in insertion order.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ProviderRegistry {
    public static final Map<String, ProviderEntry> providers = new LinkedHashMap<>();
}
