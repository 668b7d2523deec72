/*
 * Hands market-scheme URIs to a MarketLinkConverter and returns null for other schemes.
 */
package app.ui

import android.net.Uri

class MarketUriMatcherFactory : UriMatcher2 {
    override fun match(uri: Uri): UriConverter2? {
        return if (uri.scheme == "market") {
            MarketLinkConverter(uri)
        } else {
            null
        }
    }
}
