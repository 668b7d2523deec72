/*
 * Stores values by class or by string name in one lazily created map; class entries are keyed by a
 * fixed prefix plus the class's canonical name, so local and anonymous classes, which have none,
 * read as null and cannot be put.
 */
package app.ui

import java.io.ObjectInputStream
import java.io.Serializable

class ParamsBundle: Serializable {

    @Transient
    private var paramMap = lazy { mutableMapOf<String, Any?>() }

    /**
     * Transient fields come back null after deserialization, so the map is recreated empty here;
     * stored entries never survive serialization.
     */
    private fun readObject(input: ObjectInputStream) {
        input.defaultReadObject()
        paramMap = lazy { mutableMapOf<String, Any?>() }
    }

    operator fun <T> get(thisClass: Class<T>): T? {
        val thisClassName = thisClass.canonicalName ?: return null
        val result = paramMap.value["com.ss.android.ugc.aweme.utils.ParamsBundle:$thisClassName"]
        return if (result != null) result as T else null
    }

    fun <T> put(paramClass: Class<T>, param: T) {
        val key = paramClass.canonicalName ?:
        throw IllegalArgumentException("Local and anonymous classes can't be the key of ParamBundle")
        paramMap.value["com.ss.android.ugc.aweme.utils.ParamsBundle:$key"] = param
    }

    operator fun <T> get(paramName: String): T? = paramMap.value[paramName] as T

    fun <T> put(paramName: String, param: T) = paramMap.value.set(paramName, param)

    operator fun <T> get(paramClass: Class<T>, defaultValue: T): T {
        return get(paramClass) ?: defaultValue
    }

    /**
     * A stored null also yields the default.
     */
    operator fun <T> get(paramName: String, defaultValue: T): T {
        return get(paramName) ?: defaultValue
    }

    companion object
}
