/*
 * Holds two lazily created string arrays, and both start out empty.
 */
package app.ui

internal object FilterLazyHolder {
    val secondary: Lazy<Array<String>> = lazy {
        emptyArray<String>()
    }

    val filterIcon: Lazy<Array<String>> = lazy {
        emptyArray<String>()
    }
}
