/*
 * Holds one global, insertion-ordered, mutable map from string keys to string values.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ConfigMapHolder {
    public static final Map<String, String> CONFIG_MAP = new LinkedHashMap<>();
}
