/*
 * Keeps up to maxSize key-value pairs, using a concurrent map for lookup and a doubly linked list
 * between two sentinel nodes that orders entries from oldest (just after head) to newest (just
 * before tail). put appends each entry at the tail and, when the map grows past maxSize, drops the
 * node after head. get only reads, so lookups do not change the order. A read-write lock lets
 * reads run together while put changes the links and the map as one step.
 */
package app.ui;


import kotlin.jvm.internal.TypeIntrinsics;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import kotlin.jvm.functions.Function1;

public final class LruCache13<K, T> {
    public final ConcurrentHashMap<K, LruCache13<K, T>.Node2> map = new ConcurrentHashMap<>();
    public final int maxSize;
    /**
     * head and tail are sentinels with null key and value; entries sit between them, and the
     * constructor links the two so an empty list is head <-> tail.
     */
    public final LruCache13<K, T>.Node2 head = new Node2(null, null);
    public final LruCache13<K, T>.Node2 tail = new Node2(null, null);
    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

    public LruCache13(int maxSize) {
        this.maxSize = maxSize;
        head.next = tail;
        tail.prev = head;
    }

    public final T get(K key) {
        if (key == null) return null;
        lock.readLock().lock();
        try {
            if (!this.map.containsKey(key)) {
                return null;
            }
            Node2 node = map.get(key);
            if (node == null) return null;
            return node.value;
        } finally {
            lock.readLock().unlock();
        }
    }

    /**
     * On an empty cache tail.prev is head, whose value is null, so null comes back.
     */
    public final T newest() {
        lock.readLock().lock();
        try {
            Node2 node = tail.prev;
            if (node == null) return null;
            return node.value;
        } finally {
            lock.readLock().unlock();
        }
    }

    public final void put(K key, T value) {
        if (key == null) return;
        lock.writeLock().lock();
        try {
            // Re-putting a key unlinks its old node; nodes have final key and value, so the update
            // becomes a new node at the tail and the key counts as newest.
            if (this.map.containsKey(key)) {
                Node2 node = map.get(key);
                if (node != null) {
                    Node2 next = node.next;
                    Node2 prev = node.prev;
                    if (next != null && prev != null) {
                        prev.next = next;
                        next.prev = prev;
                    }
                }
            }
            Node2 node = new Node2(key, value);
            Node2 next = tail;
            Node2 prev = next.prev;
            if (prev != null) {
                prev.next = node;
                node.prev = prev;
                node.next = next;
                next.prev = node;
            }
            map.put(key, node);
            // A replaced key does not change the map size, so only a new key can trigger eviction.
            // Example with maxSize 2: putting a, b, c leaves size 3, so a (after head) is unlinked
            // and removed. With maxSize 0 each put evicts the node it just added.
            if (map.size() > this.maxSize) {
                Node2 eldest = this.head.next;
                if (eldest != null) {
                    Node2 after = eldest.next;
                    Node2 before = eldest.prev;
                    if (after != null && before != null) {
                        before.next = after;
                        after.prev = before;
                    }
                    ConcurrentHashMap<K, Node2> map2 = this.map;
                    K eldestKey = eldest.key;
                    TypeIntrinsics.asMutableMap(map2).remove(eldestKey);
                }
            }
        } finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * A missing or null value makes compute run with null, and its result is stored; otherwise
     * compute gets the cached value and its result is discarded.
     */
    public final void getOrCompute(Function1 compute, Object key) {
        T value = this.get((K) key);
        if (value == null) {
            this.put((K) key, (T) compute.invoke(null));
            return;
        }
        compute.invoke(value);
    }

    public final class Node2 {
        public final K key;
        public final T value;
        public Node2 prev;
        public Node2 next;

        public Node2(K key, T value) {
            this.key = key;
            this.value = value;
        }
    }
}
