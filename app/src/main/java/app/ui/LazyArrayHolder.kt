/*
 * Holds a lazily created empty string array, built on first access.
 */
package app.ui

class LazyArrayHolder {
    val lazyValue: Lazy<Array<String>> = lazy { emptyArray() }
}
