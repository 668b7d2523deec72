/*
 * Holds a lazily created placeholder object, built on first access only.
 */
package app.ui

class ContentLabelHolder {
    val actionLazy: Lazy<Any> = lazy { Any() }
}
