/*
 * Fetches one cached lookup value lazily on first access, then reuses it.
 */
package app.ui

object ExtraLookupKeys {
    val cachedLookupThird: Lazy<String> = lazy { TakoLookupNative.getCachedLookupThird() }
}
