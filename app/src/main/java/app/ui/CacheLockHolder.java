/*
 * Holds a shared concurrent map and a lock object as static singletons.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

public final class CacheLockHolder {
   public static final ConcurrentHashMap<String, Object> cache = new ConcurrentHashMap<>();
   public static final Object lock = new Object();
}
