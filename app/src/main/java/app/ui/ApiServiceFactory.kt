package app.ui

import java.lang.reflect.Proxy

/**
 * Makes the app's network API services. No network engine is linked, so a service is a stand-in
 * whose calls answer their return type's default (DefaultValueInvocationHandler).
 */
object ApiServiceFactory {
    @JvmStatic
    fun <T : Any> create(apiClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return Proxy.newProxyInstance(apiClass.classLoader, arrayOf(apiClass), DefaultValueInvocationHandler()) as T
    }
}
