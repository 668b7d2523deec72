package app.ui

import java.util.concurrent.ConcurrentHashMap

/**
 * The hierarchy data of one assem, chained to its parent's: what is not held here is looked up in
 * the parent.
 */
class AssemBinding(val parent: AssemBinding?) {
    private val data = ConcurrentHashMap<String, Any>()

    /** The nearest data under the key that is of the class, or null. */
    fun getData(dataClass: Class<*>, key: String?): Any? {
        val found = data[key ?: dataClass.name]
        if (found != null && dataClass.isInstance(found)) {
            return found
        }
        return parent?.getData(dataClass, key)
    }
}
