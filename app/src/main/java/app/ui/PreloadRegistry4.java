/*
 * Holds a set of layout ids per type, kept in insertion order by type.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class PreloadRegistry4 implements PreloadCacheMarker {
    public final Map<Integer, Set<Integer>> idsByType = new LinkedHashMap<Integer, Set<Integer>>();
}
