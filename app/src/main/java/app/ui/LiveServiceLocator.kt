package app.ui

import java.util.concurrent.ConcurrentHashMap

/**
 * The live room's registry: services found by their class, and instances (user managers, data
 * holders, widgets) found by their key. An instance provided without a key, or registered
 * alone, is kept under its class's name and found by any class that it is.
 */
object LiveServiceLocator {
    private val instances = ConcurrentHashMap<String, Any>()

    @JvmField
    val instance: LiveServiceLocator = this

    @JvmStatic
    fun get(): LiveServiceLocator = this

    @JvmStatic
    fun getInstance(): LiveServiceLocator = this

    /** The service registered as [type]; its callers take it as present, as Java's would. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> getService(type: Class<T>): T {
        val found = instances[type.name] ?: instances.values.firstOrNull { type.isInstance(it) }
        return found as T
    }

    @JvmStatic
    fun <T> get(type: Class<T>): T = getService(type)

    @JvmStatic
    fun getService(key: String): Any? = instances[key]

    @JvmStatic
    fun get(key: String): Any? = instances[key]

    @JvmStatic
    fun get10(key: String): Any? = instances[key]

    @JvmStatic
    fun findService(key: String): Any? = instances[key]

    @JvmStatic
    fun lookup(key: String): Any? = instances[key]

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> getInstance(key: String): T? = instances[key] as T?

    @JvmStatic
    fun provide(service: Any, key: String?) {
        instances[key ?: service.javaClass.name] = service
    }

    @JvmStatic
    fun register(service: Any, key: String) {
        instances[key] = service
    }

    @JvmStatic
    fun register(service: Any) {
        instances[service.javaClass.name] = service
    }

    @JvmStatic
    fun unregister(key: String) {
        instances.remove(key)
    }

    @JvmStatic
    fun remove(key: String): Any? = instances.remove(key)
}
