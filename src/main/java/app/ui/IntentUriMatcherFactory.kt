/*
 * Hands intent-scheme URIs to an IntentLinkConverter; any other scheme yields null.
 */
package app.ui

import android.net.Uri

class IntentUriMatcherFactory : UriMatcher2 {
    override fun match(uri: Uri): UriConverter2? {
        return if (uri.scheme == "intent") {
            IntentLinkConverter(uri)
        } else {
            null
        }
    }
}
