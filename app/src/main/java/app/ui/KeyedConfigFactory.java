/*
 * Wraps key and map in a new Output, always passing false and 8.
 */
package app.ui;

import java.util.Map;

public final class KeyedConfigFactory {
    public static Output create(String key, Map map) {
        return new Output(false, key, map, 8);
    }
}
