/*
 * Resolves an experiment value by key, checking an in-memory cache held by the inbox model first
 * and then the Keva store, with the subclass default as the fallback. Int, Boolean, String, Float
 * and Long are read with typed getters; any other type is stored as a JSON string and parsed. The
 * first resolve on each instance also saves the AB SDK value through ABConfigStore, subscribes to
 * updates and sets initialized. Each Keva result is put back into the memory cache, so later calls
 * return early.
 */
package app.ui

import kotlin.reflect.KClass

/**
 * AB 实验值缓存
 *
 * 读取顺序: 内存 → Keva 磁盘；首次读取时把 AB SDK 的值写入 Keva 并订阅后续更新
 */
abstract class ExpValueCache<T> {
  abstract val key: String
  abstract val debugName: String
  abstract val defaultValue: T
  abstract val valueType: KClass<*>

  @JvmField
  var initialized: Boolean = false
  abstract fun getAbValue(): T
  abstract fun subscribe(callback: ExperimentValueCallback)

  companion object {
    private val inboxModel: LazyValue<InboxModel> = LazyFactory2.create(InboxModelFactory())

    /**
     * 读取实验值（带内存 + 磁盘缓存）
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun resolveValue(vk: ExpValueCache<*>): Any? {
      val cache = inboxModel.getValue().cache()
      cache.get(vk.key)?.let {
        // A cached entry of the wrong type for this key is ignored and the value is read again
        // from Keva.
        if (vk.valueType.isInstance(it)) {
          // 仅拼接调试信息，不输出
          "${vk.debugName} Use Memory Cache value = $it"
          return it
        }
      }

      val cachedValue: Any? = vk.key
      val defaultVal: Any? = vk.defaultValue
      val targetClass = vk.valueType
      val keva = ABConfigStore.getKevaRepo()

      // The match is on the exact KClass. For example, an Int::class value with default 0 becomes
      // keva.getInt(key, 0). Keva is read before the AB value is saved below, so the first call
      // returns what was stored earlier, or the default.
      val result: Any? = when (targetClass) {
        Int::class -> keva.getInt(cachedValue as String, (defaultVal as Int))
        Boolean::class -> keva.getBoolean(cachedValue as String, (defaultVal as Boolean))
        String::class -> (keva.getString(cachedValue as String, defaultVal as String)) ?: defaultVal
        Float::class -> keva.getFloat(cachedValue as String, (defaultVal as Float).toFloat())
        Long::class -> keva.getLong(cachedValue as String, (defaultVal as Long).toLong())
        else -> {
          val str = keva.getString(cachedValue as String, null)
          // A missing or empty string skips JSON parsing and returns the default. A parse
          // exception also returns the default.
          if (str.isNullOrEmpty()) {
            defaultVal
          } else try {
            JsonParser3.fromJson(AssemNameResolver.resolveClass(targetClass), str) ?: defaultVal
          } catch (e: Exception) {
            "Failed to parse json for key $cachedValue"
            defaultVal
          }
        }
      }

      // This runs once per instance: the AB value is persisted and a callback is subscribed, which
      // is why initialized is flipped afterwards.
      if (!vk.initialized) {
        val abValue = vk.getAbValue()
        "${vk.debugName} onInit, ABManager value = $abValue"
        ABConfigStore.saveValue(abValue, vk.key)
        vk.subscribe(ExperimentValueCallback(vk))
        vk.initialized = true
      }

      "${vk.debugName} Use Disk Cache/First Init value = $result"
      inboxModel.getValue().cache().put(vk.key, result)
      return result
    }


  }
}
