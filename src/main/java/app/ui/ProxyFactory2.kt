package app.ui

import java.lang.reflect.Proxy
import kotlin.jvm.internal.AFwS184S0000000_10
import kotlin.jvm.internal.AFwS211S0000000_30

object ProxyFactory2 {

    val lookupKey1: DeferredValue2 = LazyFactory2.createLazyValue(AFwS184S0000000_10.`get$arr$`(280))
    val lookupKey2: DeferredValue2 = LazyFactory2.createLazyValue(AFwS184S0000000_10.`get$arr$`(281))
    val lookupKey3: DeferredValue2 = LazyFactory2.createLazyValue(AFwS211S0000000_30.`get$arr$`(185))
    val lookupKey4: DeferredValue2 = LazyFactory2.createLazyValue(AFwS184S0000000_10.`get$arr$`(278))
    val lookupKey5: DeferredValue2 = LazyFactory2.createLazyValue(AFwS184S0000000_10.`get$arr$`(282))
    val lookupKey6: DeferredValue2 = LazyFactory2.createLazyValue(AFwS184S0000000_10.`get$arr$`(279))
    val lookupKey7: DeferredValue2 = LazyFactory2.createLazyValue(AFwS211S0000000_30.`get$arr$`(183))
    val lookupKey8: DeferredValue2 = LazyFactory2.createLazyValue(AFwS211S0000000_30.`get$arr$`(184))
    val lookupKey9: DeferredValue2 = LazyFactory2.createLazyValue(AFwS211S0000000_30.`get$arr$`(182))

    // Falls back to defaultInstance when the proxy cannot be created
    fun <T> createProxy(interfaceClass: Class<T>, interfaceName: String?, apiPath: String?, defaultInstance: T): T {
        val holder = ValueBox<T>()
        return kotlin.runCatching {
            Proxy.newProxyInstance(
                interfaceClass.classLoader,
                arrayOf<Class<*>>(interfaceClass),
                ReflectiveProxyHandler(holder, this, interfaceName, apiPath, defaultInstance)
            ) as T
        }.getOrDefault(defaultInstance)
    }
}
