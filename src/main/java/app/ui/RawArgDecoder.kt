/*
 * Takes the decoding target from the first type argument of the method class's direct generic
 * superclass. JSONObject or a subclass of it gets a plain JSONObject; any other type is parsed by
 * Gson with OutreachGsonHolder.gson.
 */
package app.ui

import com.bytedance.mt.protector.impl.GsonProtectorUtils
import java.lang.reflect.ParameterizedType
import org.json.JSONObject

/** Decodes the JSON args of a raw bridge method into its first type argument. */
object RawArgDecoder {
    fun decodeArgs(json: String, method: JsbMethodBase<*, *>): Any? {
        val superclass = method.javaClass.genericSuperclass ?: throw IllegalStateException("Method is not parameterized?!")
        val argType = (superclass as ParameterizedType).actualTypeArguments[0]
        if (argType == JSONObject::class.java || (argType is Class<*> && JSONObject::class.java.isAssignableFrom(argType))) {
            return JSONObject(json)
        }
        return GsonProtectorUtils.fromJson(OutreachGsonHolder.gson, json, argType)
    }
}
