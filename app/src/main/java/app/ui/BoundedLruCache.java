package app.ui;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 线程安全的有界 LRU 缓存
 * 使用 ConcurrentHashMap + ConcurrentLinkedQueue 实现并发安全的 LRU 淘汰；
 * 写操作通过 ReentrantReadWriteLock 的写锁整体加锁，保证 map 与 queue 状态原子一致。
 */
public final class BoundedLruCache<K, V> {

    /**
     * Keys are kept in both the map and the queue; the queue head is the entry that was used
     * longest ago.
     */
    public final ConcurrentHashMap<K, V> map;
    public final ConcurrentLinkedQueue<K> keyOrder;
    public final ReentrantReadWriteLock.ReadLock readLock;
    public final ReentrantReadWriteLock.WriteLock writeLock;

    /**
     * Entry count at which put evicts the head of the queue before inserting.
     */
    public final int maxSize;

    public BoundedLruCache(int maxSize) {
        this.maxSize = maxSize;
        map = new ConcurrentHashMap<>();
        keyOrder = new ConcurrentLinkedQueue<>();
        ReentrantReadWriteLock rwLock = new ReentrantReadWriteLock();
        readLock = rwLock.readLock();
        writeLock = rwLock.writeLock();
    }

    /**
     * Returns null when the key is absent, without changing the order.
     */
    public final V get(K key) {
        // 用共享读锁保护整个 get，避免与写操作并发修改 keyOrder/map
        readLock.lock();
        try {
            if (!map.containsKey(key)) return null;
            // 移到队尾标记最近访问（先 remove 再 add，与 put 顺序一致）
            if (keyOrder.remove(key)) {
                keyOrder.add(key);
            }
            return map.get(key);
        } finally {
            readLock.unlock();
        }
    }

    /**
     * A new key at capacity evicts the head of the queue first. With maxSize 2 and keys a, b,
     * putting c drops a.
     */
    public final void put(K key, V value) {
        // 整体加写锁，保证 ConcurrentHashMap 与 ConcurrentLinkedQueue 的 check-then-act 原子执行
        writeLock.lock();
        try {
            // 如果 key 已存在，先移除旧的 queue 位置
            if (map.containsKey(key)) {
                keyOrder.remove(key);
            }
            // 达到容量时淘汰最老的 key
            if (!map.containsKey(key) && map.size() == maxSize) {
                K oldest = keyOrder.poll();
                if (oldest != null) {
                    map.remove(oldest);
                }
            }
            map.put(key, value);
            keyOrder.add(key);
        } finally {
            writeLock.unlock();
        }
    }
}
