/*
 * Holds one empty read-only map, built on first access and returned on every later call.
 */
package app.ui

object LazyMapHolder {

    private val lazyMap = lazy { mapOf<Any?, Any?>() }

    fun getMap(): Map<Any?,Any?> {
        return lazyMap.value
    }
}
