/*
 * Holds two process-wide concurrent maps keyed by int, one storing int values and one storing long
 * values, shared by any code that reads or writes them.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

public final class AnoleCaches {
    public static final ConcurrentHashMap<Integer, Integer> intToIntCache = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<Integer, Long> intToLongCache = new ConcurrentHashMap<>();
}
