/*
 * Returns a play.google.com/d link with a non-empty id unchanged, since it already has the target
 * form, and null for anything else.
 */
package app.ui

import android.net.Uri

class PlayShortLinkConverter(private val uri: Uri) : PlayUriConverter() {

    override fun convert(): Uri? {

        if (uri.authority != "play.google.com") {
            return null
        }

        if (uri.path != "/d") {
            return null
        }
        val id = uri.getQueryParameter("id")
        if (id.isNullOrEmpty()) {
            return null
        }
        return uri
    }
}
