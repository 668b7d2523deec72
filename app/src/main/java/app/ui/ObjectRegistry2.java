/*
 * Global map from string keys to objects that keeps insertion order.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ObjectRegistry2 {
    public static final Map<String, Object> registry = new LinkedHashMap<>();
}
