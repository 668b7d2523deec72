/*
 * Passes the values of a cache object's own fields to registered descriptors. Fields declared on
 * the cache's concrete class are indexed by name. For each descriptor whose cacheProvider matches
 * the cache, the field named by fieldName is read and handed to injectMethod along with the key
 * and state.
 */
package app.ui

import com.bytedance.mota.storage.motacache.IMotaCache
import java.lang.reflect.Field
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.locks.ReentrantReadWriteLock

object CacheFieldInjector {

    @JvmField
    val lock = ReentrantReadWriteLock()
    @JvmField
    val cacheRegistry = CacheRegistry()
    @JvmField
    val fieldRegistry = FieldRegistry()
    @JvmField
    val descriptors = CopyOnWriteArrayList<MotaCacheDescriptor<*>>()

    @JvmStatic
    fun injectIntoCache(key: String, cache: IMotaCache, state: MotaState) {
        val declaredFields = cache::class.java.declaredFields
        val list: MutableList<Field> = mutableListOf()
        for (field in declaredFields) {
            if (field.declaringClass == cache::class.java) {
                list.add(field)
            }
        }
        val linkedHashMap: Map<String, Field> = list.associateBy { it.name }
        for (descriptor in descriptors) {
            if (descriptor.cacheProvider.matches(cache)) {
                val field: Field? = linkedHashMap.get(descriptor.fieldName)
                // A descriptor naming a field the class does not declare is skipped silently.
                if (field == null) {
                    continue
                }
                // The earlier accessibility is restored in finally even if injectMethod throws,
                // but the exception still ends the loop for the remaining descriptors.
                val accessible: Boolean = field.isAccessible
                try {
                    field.isAccessible = true
                    descriptor.injectMethod.invoke(key, field.get(cache), state)
                } finally {
                    field.isAccessible = accessible
                }
            }
        }
    }
}
