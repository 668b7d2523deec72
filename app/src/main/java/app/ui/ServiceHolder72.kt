/*
 * Keeps a lazy slot whose value is null on every read.
 */
package app.ui

object ServiceHolder72 {

    val lazyService: Lazy<Any?> = lazy { null }

}
