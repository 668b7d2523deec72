/*
 * Keeps one BitmapHolder per string key in a process-wide map, and runs store and remove under one
 * coroutine Mutex so replacing and releasing a key never interleave.
 */
package app.ui

import android.graphics.Bitmap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Bitmap统一缓存和清理类
 * 采用单例模式，提供线程安全的bitmap缓存
 */
object BitmapCache {
    private val shareScope = SupervisorScope(Dispatchers2.ioDispatcher)
    private val bitmapMutex = Mutex()

    private val cleanupJobStarted = AtomicBoolean(false)

    // 使用ConcurrentHashMap保证线程安全
    private val bitmapKeyMap = ConcurrentHashMap<String, BitmapHolder>()

    /**
     * An existing holder for the key is released first, but only when it is not recycled and still
     * holds a bitmap. The new holder then overwrites the entry and is returned.
     */
    suspend fun store(bitmap: Bitmap, key: String): BitmapHolder = bitmapMutex.withLock {
        val oldHolder = bitmapKeyMap[key]
        if (oldHolder?.isRecycled?.get() == false && oldHolder.bitmap.get() != null) {
            oldHolder.release()
        }
        val newHolder = BitmapHolder(key, bitmap)
        bitmapKeyMap[key] = newHolder
        newHolder
    }

    /**
     * 根据key移除并释放bitmap
     * @param key bitmap的唯一标识
     */
    suspend fun remove(key: String): Boolean  = bitmapMutex.withLock {
        val holder = bitmapKeyMap[key]
        // Returns true whenever an entry existed, even if its holder had already been released
        // elsewhere.
        val found = holder != null
        holder?.let {
            // 释放资源
            it.release()
            // 从缓存中移除
            bitmapKeyMap.remove(key)
        }
        found
    }
}
