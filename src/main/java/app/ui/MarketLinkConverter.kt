package app.ui

import android.net.Uri

class MarketLinkConverter(private val uri: Uri) : PlayUriConverter() {
    override fun convert(): Uri? {

        if (uri.authority != "details") {
            return null
        }

        val id = uri.getQueryParameter("id")
        if (id.isNullOrEmpty()) {
            return null
        }

        return buildPlayUri(uri, id)
    }
}
