/*
 * Static shared state for CEP wiring: one bridge reference, a read lock and a write lock taken
 * from the same ReentrantReadWriteLock, a two-level callback map keyed by string and then by
 * string, and functions keyed by name. Each concurrent map is thread-safe per single operation on
 * its own.
 */
package app.ui;

import com.bytedance.pitaya.api.PTYCepCallback;
import com.bytedance.pitaya.api.PTYCepFunction;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class CepRegistry {
    /**
     * volatile, so a bridge assigned on one thread is seen by readers on other threads without
     * taking either lock.
     */
    public static volatile CepBridge bridge;

    public static final ReentrantReadWriteLock.ReadLock readLock;
    public static final ReentrantReadWriteLock.WriteLock writeLock;
    public static final ConcurrentHashMap<String, ConcurrentHashMap<String, PTYCepCallback>> callbacks;
    public static final ConcurrentHashMap<String, PTYCepFunction> functionsByName;

    static {
        // Both locks come from one shared read-write lock
        ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
        readLock = lock.readLock();
        writeLock = lock.writeLock();
        callbacks = new ConcurrentHashMap<>();
        functionsByName = new ConcurrentHashMap<>();
    }
}
