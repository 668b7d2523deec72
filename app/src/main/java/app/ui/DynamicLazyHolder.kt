/*
 * Holds one lazily created, insertion-ordered set of strings shared through a static field.
 */
package app.ui

object DynamicLazyHolder {
    @JvmField
    val lazyInstance = lazy {
        LinkedHashSet<String>()
    }
}
