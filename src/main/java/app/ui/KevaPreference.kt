/*
 * Wraps one Keva key as a typed value with an in-memory cache, choosing the Keva getter or setter
 * from the runtime type of the default value or the new value.
 */
package app.ui

import com.bytedance.keva.Keva

class KevaPreference<T : Any>(
    private val keva: Keva, private val defaultValue: T, private val key: String
) {
    private var cachedValue: Any? = defaultValue

    // Reads from Keva only while the cached value still equals the default.
    fun getValue(): Any? {
        if (cachedValue == defaultValue) {
            // Arrays and sets are stored as strings, with each element turned into text, so a
            // default of arrayOf(1, 2) is read as ["1", "2"]; a default of any other type throws
            // UnsupportedKevaTypeException on the first read. Because the check is equality, a
            // stored value equal to the default, such as Int 0 with a default of 0, is read again
            // on every call.
            cachedValue = when (defaultValue) {
                is Boolean -> keva.getBoolean(key, defaultValue)
                is Double -> keva.getDouble(key, defaultValue)
                is Float -> keva.getFloat(key, defaultValue)
                is Int -> keva.getInt(key, defaultValue)
                is Long -> keva.getLong(key, defaultValue)
                is String -> keva.getString(key, defaultValue)
                is ByteArray -> keva.getBytes(key, defaultValue)
                is Array<*> -> keva.getStringArray(key, defaultValue.map { "$it" }.toTypedArray())
                is Set<*> -> keva.getStringSet(key, defaultValue.map { "$it" }.toSet())
                else -> throw UnsupportedKevaTypeException(defaultValue)
            }
        }
        return cachedValue
    }

    fun setValue(value: Any?) {
        // The cache is updated first, so a null or unsupported value is returned by later reads
        // without being written to Keva.
        cachedValue = value
        when (value) {
            is Boolean -> keva.storeBoolean(key, value)
            is Double -> keva.storeDouble(key, value)
            is Float -> keva.storeFloat(key, value)
            is Int -> keva.storeInt(key, value)
            is Long -> keva.storeLong(key, value)
            is String -> keva.storeString(key, value)
            is ByteArray -> keva.storeBytes(key, value)
            is Array<*> -> keva.storeStringArray(key, value.map { "$it" }.toTypedArray())
            is Set<*> -> keva.storeStringSet(key, value.map { "$it" }.toSet())
        }
    }
}
