package app.ui

import com.bytedance.mt.protector.impl.GsonProtectorUtils
import java.lang.reflect.ParameterizedType
import org.json.JSONObject

/** Decodes JSON args using Gson. */
object JsonArgDecoder {
    /**
     * Decodes JSON string into the first type parameter of the given method.
     */
    fun decodeArgs(json: String, method: JsbAsyncMethod): Any? {
        // Only the first type argument of the direct superclass is read; a non-generic superclass
        // fails the cast.
        val superclass = method.javaClass.genericSuperclass ?: throw IllegalStateException("Method is not parameterized?!")
        val argType = (superclass as ParameterizedType).actualTypeArguments[0]
        if (argType == JSONObject::class.java || (argType is Class<*> && JSONObject::class.java.isAssignableFrom(argType))) {
            return JSONObject(json)
        }
        // Every other argument type goes through Gson with the shared JsonConfig instance.
        return GsonProtectorUtils.fromJson(JsonConfig.gson, json, argType)
    }
}
