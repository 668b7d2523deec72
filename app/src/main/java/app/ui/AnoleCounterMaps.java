package app.ui;

import java.util.Map;

/**
 * Holds the three maps exactly as passed, without copying them, and none is checked for null.
 */
public final class AnoleCounterMaps {
    public final Map<String, Integer> intExtraValues;
    public final Map<String, Integer> intValues;
    public final Map<String, Long> longValues;

    public AnoleCounterMaps(Map<String, Integer> map, Map<String, Long> map2, Map<String, Integer> map3) {
        this.intValues = map;
        this.longValues = map2;
        this.intExtraValues = map3;
    }
}
