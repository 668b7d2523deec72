/*
 * Process-wide singleton exposing the ErrorReporter3 held by lazyProvider through getProvider.
 */
package app.ui

object ProviderHolder2 {
    val lazyProvider = LazyFactory2.lazy { ErrorReporter3() }

    fun getProvider(): ErrorReporter3 {
        return lazyProvider.value
    }
}
