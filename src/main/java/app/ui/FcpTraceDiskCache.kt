/*
 * Stores serialized FcpTraceDiskCacheItem objects in a Keva repository under prefixed item keys,
 * and keeps a separately stored serialized set of the known keys. Reads use Java object streams. A
 * missing or unreadable entry comes back as null, or as an empty set for the key list. removeItem
 * rewrites the key set before erasing the item, and both it and getItem lock on the object.
 */
package app.ui

import com.bytedance.keva.Keva
import com.ss.android.ugc.tiktok.fcpbusiness.funnel.trace.FcpTraceDiskCacheItem
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

object FcpTraceDiskCache {

    @JvmField
    val kevaLazy: Lazy<Keva> = lazy {
        // The repository is opened on the first access of keva, not when the object loads.
        Keva.getRepo("fcp_trace_disk_cache")
    }

    @JvmStatic
    val keva: Keva
        get() = kevaLazy.value

    private const val KEY_ITEM_KEYS = "fcp_trace_disk_cache_item_keys"

    @JvmField
    val createdAt = System.currentTimeMillis()

    @Synchronized
    fun getItem(key: String): FcpTraceDiskCacheItem? {
        // If no bytes are stored, the method returns null without opening any stream.
        val bytes = keva.getBytes(itemKey(key), null) ?: return null
        return runCatching {
            try {
                ObjectInputStream(ByteArrayInputStream(bytes)).use { ois ->
                    ois.readObject() as FcpTraceDiskCacheItem
                }
            } catch (e: Exception) {
                // A corrupt payload, or one holding a different type, counts as a cache miss.
                null
            }
        }.getOrNull()
    }

    @Synchronized
    fun removeItem(key: String) {
        val keys = loadKeys()
        keys.remove(key)
        keva.storeBytes(KEY_ITEM_KEYS, serialize(keys))
        keva.erase(itemKey(key))
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun loadKeys(): MutableSet<String> {
        val bytes = keva.getBytes(KEY_ITEM_KEYS, null) ?: return mutableSetOf()
        return runCatching {
            try {
                ObjectInputStream(ByteArrayInputStream(bytes)).use { ois ->
                    ois.readObject() as MutableSet<String>
                }
            } catch (e: Exception) {
                hashSetOf()
            }
        }.getOrElse { mutableSetOf() }
    }

    @JvmStatic
    fun itemKey(key: String): String {
        // For key "abc" this gives "fcp_trace_disk_cache_item_abc", which keeps item entries apart
        // from the key-set entry.
        return "fcp_trace_disk_cache_item_${key}"
    }

    @JvmStatic
    fun serialize(obj: Any?): ByteArray {
        return try {
            val output = ByteArrayOutputStream()
            ObjectOutputStream(output).use {
                it.writeObject(obj)
            }
            output.toByteArray()
        } catch (e: Exception) {
            // An empty array makes a later ObjectInputStream constructor throw, so getItem and
            // loadKeys read it back as a miss.
            ByteArray(0)
        }
    }
}
