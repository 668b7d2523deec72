/*
 * Holds one process-wide string set that keeps insertion order and drops duplicates.
 */
package app.ui;

import java.util.LinkedHashSet;
import java.util.Set;

public final class PoiShownSet {
    public static final Set<String> entries = new LinkedHashSet<>();
}
