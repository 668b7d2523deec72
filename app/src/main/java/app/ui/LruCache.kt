/*
 * Keeps up to 16 values by key: a ConcurrentHashMap finds nodes, and the same nodes form a doubly
 * linked list between two sentinels, with the oldest after head and the newest before tail. update
 * inserts at the tail under the write lock and, once the map passes the limit, drops the node
 * after head. get and values read under the read lock and never reorder the list. init must link
 * the sentinels before any insert, since insertion reads tail.prev.
 */
package app.ui

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.locks.ReentrantReadWriteLock

class LruCache<K,T> {
    /**
     * PublishedApi lets the public inline update reach these internal members.
     */
    @PublishedApi
    internal val maxSize = 16

    inner class Node(val key: K?, val value: T?) {
        var prev: Node? = null
        var next: Node? = null
    }

    fun values(): List<T> {
        lock.readLock().lock()
        val results = mutableListOf<T>()

        try {
            // The walk goes backwards from the newest node, so values come newest first, and it
            // also stops at head or at a null value.
            val numberCount = if (maxSize >= map.size) map.size else maxSize
            var last = tail.prev
            for (i in 0..<numberCount) {
                if (last == head) break
                val result = last?.value ?: return results
                results.add(result)
                last = last?.prev
            }
        } finally {
            lock.readLock().unlock()
        }

        return results
    }

    // 双向链表哈希实现 LRU 缓存
    @PublishedApi
    internal val map = ConcurrentHashMap<K, Node>()
    @PublishedApi
    internal val lock = ReentrantReadWriteLock()
    @PublishedApi
    internal val head = Node(null, null)
    @PublishedApi
    internal val tail = Node(null, null)

    init {
        head.next = tail
        tail.prev = head
    }

    operator fun get(key: K): T? {
        lock.readLock().lock()
        try {
            if (!map.containsKey(key)) return null
            val node = map[key] ?: return null
            return node.value
        } finally {
            lock.readLock().unlock()
        }
    }

    // 已存在时把旧值交给 block；不存在时插入 block(null) 的结果，超出容量则淘汰最旧节点
    inline fun update(key: K, block: (T?) -> T) {
        // When the key is already present, block only receives the current value and its result is
        // not stored.
        val current = get(key)
        if (current == null) {
            val value = block(null)
            lock.writeLock().lock()
            try {
                if (map.containsKey(key)) {
                    val old = map[key]
                    if (old != null) {
                        val next = old.next
                        val prev = old.prev
                        if (next != null && prev != null) {
                            prev.next = next
                            next.prev = prev
                        }
                    }
                }
                val node = Node(key, value)
                val last = tail.prev
                if (last != null) {
                    last.next = node
                    node.prev = last
                    node.next = tail
                    tail.prev = node
                }
                map[key] = node
                // Example: adding the 17th distinct key makes the size 17, so the node right after
                // head, the earliest inserted still present, is dropped, leaving 16.
                if (map.size > maxSize) {
                    val eldest = head.next
                    if (eldest != null) {
                        val next = eldest.next
                        val prev = eldest.prev
                        if (next != null && prev != null) {
                            prev.next = next
                            next.prev = prev
                        }
                        // Sentinel keys are K?, so the cast lets the nullable node key be passed
                        // to remove.
                        @Suppress("UNCHECKED_CAST")
                        (map as MutableMap<K?, Node>).remove(eldest.key)
                    }
                }
            } finally {
                lock.writeLock().unlock()
            }
            return
        }
        block(current)
    }
}
