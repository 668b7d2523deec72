package app.ui

import com.google.gson.Gson
import java.lang.reflect.Type

/**
 * The messaging module's JSON helper over one Gson: objects to JSON and back, by class or by
 * type. `toJson` gives "" for what Gson can't write unless asked to throw; `fromJsonSafe` gives
 * null for text that doesn't parse, where the others throw.
 */
object GsonUtils6 {
    @JvmField
    val GSON: Gson = Gson()

    @JvmField
    val gson: Gson = GSON

    @JvmStatic
    fun toJson(value: Any?, throwOnError: Boolean): String = try {
        GSON.toJson(value)
    } catch (e: RuntimeException) {
        if (throwOnError) throw e
        ""
    }

    @JvmStatic
    fun <T> fromJson(clazz: Class<T>, json: String?): T? = GSON.fromJson(json, clazz)

    /** The value of the given type; the caller casts it to what it expects. */
    @JvmStatic
    fun fromJson(json: String?, type: Type): Any? = GSON.fromJson<Any>(json, type)

    @JvmStatic
    fun <T> parseJson(clazz: Class<T>, json: String?): T? = fromJson(clazz, json)

    @JvmStatic
    fun <T> fromJsonOf(clazz: Class<T>, json: String?): T? = fromJson(clazz, json)

    @JvmStatic
    fun <T> fromJsonType(json: String?, type: Type): T? = GSON.fromJson<T>(json, type)

    @JvmStatic
    fun <T> fromJsonWithType(json: String?, type: Type): T? = fromJsonType(json, type)

    @JvmStatic
    fun <T> fromJsonSafe(clazz: Class<T>, json: String?): T? = try {
        fromJson(clazz, json)
    } catch (e: RuntimeException) {
        null
    }
}
