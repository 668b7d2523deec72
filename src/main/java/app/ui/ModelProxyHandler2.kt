/*
 * Answers every call on a proxied XBaseModel from the shared values map: toJSON serialises it,
 * toString prints it, and other methods fetch and convert one stored property.
 */
package app.ui

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import org.json.JSONObject

class ModelProxyHandler2(val values: HashMap<String, Any?>,
                         val registry: ModelRegistry,
                         val modelClass: Class<out XBaseModel>,
                         val methodMap: TypeInfo
) : InvocationHandler {
    override fun invoke(proxy: Any, method: Method, args: Array<out Any>?): Any? {
        // Matched by name only, so any overload named toJSON also returns the JSON object.
        if (method.name == "toJSON") {
            val map = ModelUtils3.toJsonMap(values, registry.typeInfos[modelClass], registry)
            return JSONObject(map)
        }
        if (method.name == "toString") {
            return values.toString()
        }

        // Any other call reads the backing value for the property bound to this method
        val propertyInfo = methodMap.propertyMap[method]
        // With no bound property the key is null, and HashMap then looks up its null key.
        val value = values[propertyInfo?.key]
        return ModelUtils3.getValue(registry, propertyInfo, value)
    }

}
