/*
 * Holds one shared, insertion-ordered static map from string keys to MentionKeyData.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PowerTextRegistry {
    public static final Map<String, MentionKeyData> powerTextCache = new LinkedHashMap();
}
