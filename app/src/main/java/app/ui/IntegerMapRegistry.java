/*
 * Holds one static, shared map of string keys to integers, backed by ConcurrentHashMap so threads
 * can read and write it without extra locking.
 */
package app.ui;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class IntegerMapRegistry {
    public static Map<String, Integer> registry = new ConcurrentHashMap<>();
}
