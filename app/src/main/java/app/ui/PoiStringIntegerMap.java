/*
 * Exposes one shared, mutable, insertion-ordered String-to-Integer map as a static field.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PoiStringIntegerMap {
    public static final Map<String, Integer> entries = new LinkedHashMap();
}
