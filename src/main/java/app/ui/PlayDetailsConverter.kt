/*
 * Accepts only play.google.com/store/apps/details links with a non-empty id. It rebuilds them as
 * play.google.com/d links, keeping the other query parameters and the fragment.
 */
package app.ui

import android.net.Uri

class PlayDetailsConverter(private val uri: Uri) : PlayUriConverter() {
    override fun convert(): Uri? {
        if (uri.authority != "play.google.com") {
            return null
        }

        if (uri.path != "/store/apps/details") {
            return null
        }
        val id = uri.getQueryParameter("id")
        if (id.isNullOrEmpty()) {
            return null
        }
        return buildPlayUri(uri, id)
    }
}
