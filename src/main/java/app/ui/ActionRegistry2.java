/*
 * Process-wide, insertion-ordered map from non-empty type strings to resolvers.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ActionRegistry2 {
    public static final Map<String, SingleComponentResolver> registry = new LinkedHashMap<>();

    public static void register(String type, VideoPrivacyExtraItemFactory provider) {
        // An empty type is skipped, a null type throws NullPointerException, and a repeated type
        // replaces the earlier provider.
        if (type.length() != 0) {
            registry.put(type, provider);
        }
    }
}
