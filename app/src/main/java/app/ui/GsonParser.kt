/*
 * Parses JSON into a type the caller supplies, using one lazily built Gson shared through
 * gsonLazyBridge.
 */
package app.ui

import com.google.gson.Gson
import java.lang.reflect.Type

val gsonLazyBridge: Lazy<Gson> = lazy {
    Gson()
}

internal object GsonParser {

    private val gson by gsonLazyBridge

    /**
     * Any parse exception becomes null, the same result a JSON null gives.
     */
    fun fromJson(json: String, type: Type): Any? {
        return try {
            gson.fromJson(json, type)
        } catch (e: Exception) {
            null
        }
    }

}
