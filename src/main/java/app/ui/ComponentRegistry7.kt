package app.ui

import java.lang.reflect.Modifier
import kotlin.jvm.internal.AFwS192S0000000_16

abstract class ComponentRegistry7 : ComponentProvider {

    val instanceCache: DeferredValue2<HashMap<Class<out Component>, Component>> =
        LazyFactory2.lazy(AFwS192S0000000_16.`get$arr$`(18))

    override fun <T : Component> getOrCreate(c: Class<T>): T {
        if (instanceCache.value.containsKey(c)) {
            return instanceCache.value[c] as T
        }
        if (Modifier.isAbstract(c.modifiers)) {
            val message = StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append("can't use abstract class!").append(c.simpleName)
            )
            throw IllegalStateException(message)
        }
        var instance: Component? = null
        try {
            val constructor =
                c.getDeclaredConstructor(ComponentRegistry7::class.java)
            constructor.isAccessible = true
            instance = constructor.newInstance(this)
            instanceCache.value[c] = instance
        } catch (e: Exception) {
            ViewUtils5.logException(e)
            throw IllegalStateException("can't create component " + c.simpleName, e)
        }
        return instance as T
    }
}
