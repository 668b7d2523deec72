/*
 * Implements a Java dynamic-proxy handler that answers any interface method with a placeholder
 * result, so a proxy built with it can stand in for a real implementation. Each call is matched
 * against return types in a fixed order. Interface results become further proxies that share this
 * handler, so chained calls also return defaults.
 */
package app.ui

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy

// Answers every call with a default value for the method's return type; interfaces get a nested proxy.
class DefaultValueInvocationHandler : InvocationHandler {
    override fun invoke(proxy: Any?, method: Method, args: Array<out Any>?): Any? {
        val returnType = method.returnType
        // The name check catches primitive void. A supertype such as Object also passes the first
        // test, so it yields null.
        if (returnType.isAssignableFrom(Void::class.java) || returnType.name == "void") {
            return null
        }
        // Integer and primitive int both get a boxed 0, which reflection unboxes for primitive
        // returns.
        if (returnType.isAssignableFrom(Int::class.javaPrimitiveType!!) || returnType.isAssignableFrom(java.lang.Integer::class.java)) {
            return 0
        }
        if (returnType.isAssignableFrom(Boolean::class.javaPrimitiveType!!) || returnType.isAssignableFrom(java.lang.Boolean::class.java) || returnType.name == "java.lang.Boolean") {
            return false
        }
        if (returnType.isAssignableFrom(String::class.java) || returnType.name == "java.lang.String") {
            return ""
        }
        if (returnType.isAssignableFrom(Float::class.javaPrimitiveType!!) || returnType.isAssignableFrom(java.lang.Float::class.java) || returnType.name == "java.lang.Float") {
            return 0.0f
        }
        if (returnType.isAssignableFrom(Long::class.javaPrimitiveType!!) || returnType.isAssignableFrom(java.lang.Long::class.java) || returnType.name == "java.lang.Long") {
            return 0L
        }
        // A new proxy is built on every such call and is not cached.
        if (returnType.isInterface) {
            return Proxy.newProxyInstance(returnType.classLoader, arrayOf(returnType), this)
        }
        // Concrete classes, arrays and unlisted types get null.
        return null
    }
}
