/*
 * Holds one global map from string keys to Class objects, iterated in insertion order.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ClassRegistry {
    public static final Map<String, Class<?>> classes = new LinkedHashMap<>();
}
