/*
 * Bundles three string-keyed maps of integer and long values in one holder; the constructor keeps
 * the given map objects as they are.
 */
package app.ui;

import java.util.Map;

public final class AnoleCounterMaps {
    public final Map<String, Integer> intExtraValues;
    public final Map<String, Integer> intValues;
    public final Map<String, Long> longValues;

    /**
     * Argument order differs from field order: the int map, then the long map, then the extra int
     * map.
     */
    public AnoleCounterMaps(Map<String, Integer> intValues, Map<String, Long> longValues, Map<String, Integer> intExtraValues) {
        this.intValues = intValues;
        this.longValues = longValues;
        this.intExtraValues = intExtraValues;
    }
}
