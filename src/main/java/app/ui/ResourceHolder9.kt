/*
 * Holds one resource from ResourceFactory, created on first access.
 */
package app.ui

object ResourceHolder9 {
    @JvmField
    val resource: Lazy<Any> = lazy { ResourceFactory.create() }
}
