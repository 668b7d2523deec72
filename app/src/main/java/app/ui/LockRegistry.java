/*
 * Shared concurrent map from string names to ReentrantLock instances.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

public final class LockRegistry {
    public static final ConcurrentHashMap<String, ReentrantLock> locks = new ConcurrentHashMap<>();
}
