/*
 * Dynamic-proxy handler that forwards each call to an implementation created by class name, and to
 * the delegate when no implementation can be created or the call fails. A created instance is
 * stored in elementHolder and reused. When the delegate is used instead, nothing is stored, so
 * creation is tried again on the next call.
 */
package app.ui

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

/**
 * 反射调用动态代理。
 */
class ReflectiveProxyHandler(
    private val elementHolder: ValueBox,
    private val proxyFactory: ProxyFactory2,
    private val primaryClassName: String,
    private val fallbackClassName: String,
    private val delegate: Any?
) : InvocationHandler {
    override fun invoke(`object`: Any?, method: Method, args: Array<Any?>?): Any? {
        val safeArgs = args ?: arrayOfNulls(0)
        var current = elementHolder.element
        if (current == null) {
            // Instantiate the implementation by name; fall back to the delegate when unavailable.
            current = if (ProxyEnvironment.isAlternateEnabled()) {
                if (!StickerAvailability.isAvailable()) {
                    delegate
                } else {
                    try {
                        Class.forName(fallbackClassName).getDeclaredConstructor().newInstance()
                    } catch (e: Exception) {
                        null
                    } ?: delegate
                }
            } else {
                try {
                    Class.forName(primaryClassName).getDeclaredConstructor().newInstance()
                } catch (e: Exception) {
                    null
                } ?: delegate
            }
            if (current !== delegate) {
                elementHolder.element = current
            }
        }
        // Each invocation gets its own copy of the arguments. Any failure, including one thrown by
        // the target method, reruns the call on the delegate.
        val result = runCatching {
            TextUtils6.invokeReflective(
                method,
                current,
                safeArgs.copyOf(),
                EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOOlLYza1TEwipY1lNGBu4GFf3mkahEZGgvF0RTSah8XZ3uG3FtbIGr7d2M/Tg==", null)
            )
        }
        return if (result.isFailure) {
            TextUtils6.invokeReflective(
                method,
                delegate,
                safeArgs.copyOf(),
                EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOOlLYza1TEwipY1lNGBu4GFf3mkahEZGgvF0RTSah8XZ3uG3FtbIGr7d2M/Tg==", null)
            )
        } else {
            result.getOrNull()
        }
    }
}
