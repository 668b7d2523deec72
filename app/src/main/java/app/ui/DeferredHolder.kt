/*
 * Wraps a single placeholder object that is created on its first read.
 */
package app.ui

internal class DeferredHolder {
    val deferredValue by lazy { Any() }
}
