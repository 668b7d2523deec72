/*
 * Two static concurrent String-to-Boolean maps, primary and secondary, shared directly with no
 * access methods.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

public final class SentKeyRegistry {

    public static final ConcurrentHashMap<String, Boolean> sentKeys = new ConcurrentHashMap<>();

    public static final ConcurrentHashMap<String, Boolean> secondaryKeys = new ConcurrentHashMap<>();
}
