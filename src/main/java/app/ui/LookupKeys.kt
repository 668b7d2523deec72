/*
 * Holds two cached lookup values, each fetched lazily on first access and then reused.
 */
package app.ui

object LookupKeys {
    val cachedLookupFirst: Lazy<String> = lazy { TakoLookupNative.getCachedLookupFirst() }
    val cachedLookupSecond: Lazy<String> = lazy { TakoLookupNative.getCachedLookupSecond() }
}
