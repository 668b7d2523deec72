package app.ui

/**
 * The components of an edit page, looked up by class: a component (a panel scene ...) attaches
 * itself, and is found under its class and the interfaces and superclasses it has; a caller asks
 * for one now (`find` ...) or hands a callback that runs once one is there (`whenAvailable` ...).
 */
class ComponentRegistry4 {
    private val components = LinkedHashMap<Class<*>, Any>()
    private val waiting = LinkedHashMap<Class<*>, MutableList<(Any) -> Unit>>()

    fun attach(component: Any) {
        val types = ArrayList<Class<*>>()
        var type: Class<*>? = component.javaClass
        while (type != null && type != Any::class.java) {
            types.add(type)
            types.addAll(type.interfaces)
            type = type.superclass
        }
        for (t in types) {
            components[t] = component
            waiting.remove(t)?.forEach { it(component) }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> find(type: Class<T>): T? = components[type] as T?

    fun <T> findComponent(type: Class<T>): T? = find(type)

    fun <T> getService(type: Class<T>): T? = find(type)

    @Suppress("UNCHECKED_CAST")
    fun <T> whenAvailable(type: Class<T>, callback: (T) -> Unit) {
        val component = find(type)
        if (component != null) {
            callback(component)
        } else {
            waiting.getOrPut(type) { ArrayList() }.add { callback(it as T) }
        }
    }

    fun <T> whenReady(type: Class<T>, callback: (T) -> Unit) = whenAvailable(type, callback)

    fun <T> onReady(type: Class<T>, callback: (T) -> Unit) = whenAvailable(type, callback)

    fun <T> doOnComponentReady(type: Class<T>, callback: (T) -> Unit) = whenAvailable(type, callback)

    fun <T> withComponent(type: Class<T>, callback: (T) -> Unit) = whenAvailable(type, callback)

    fun <T> subscribe(type: Class<T>, callback: (T) -> Unit) = whenAvailable(type, callback)

    fun <T> observeComponent(type: Class<T>, callback: (T) -> Unit) = whenAvailable(type, callback)
}
