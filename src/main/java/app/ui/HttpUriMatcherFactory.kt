/*
 * Hands http and https URIs to an HttpLinkConverter and returns null for any other scheme.
 */
package app.ui

import android.net.Uri

class HttpUriMatcherFactory : UriMatcher2 {
    override fun match(uri: Uri): UriConverter2? {
        return if (uri.scheme == "http" || uri.scheme == "https") {
            HttpLinkConverter(uri)
        } else {
            null
        }
    }
}
