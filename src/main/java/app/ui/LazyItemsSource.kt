/*
 * Its companion holds one ApiWrapper2, built once on first access.
 */
package app.ui

class LazyItemsSource : ApiOperator {
    companion object {
        val lazyItems = lazy { ApiWrapper2() }
    }
}
