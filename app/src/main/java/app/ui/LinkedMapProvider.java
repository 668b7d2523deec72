/*
 * Hands out a new, empty string map on each call, and that map keeps insertion order.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LinkedMapProvider implements MapProvider {

    @Override
    public final Map<String, String> createMap() {
        return new LinkedHashMap<>();
    }
}
