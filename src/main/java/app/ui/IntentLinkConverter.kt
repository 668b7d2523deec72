/*
 * Turns an intent: URI targeting com.android.vending into a Play link. It hands the URI to the
 * http or market converter chosen by the fragment's scheme key.
 */
package app.ui

import android.net.Uri

class IntentLinkConverter(private val uri: Uri) : PlayUriConverter() {
    override fun convert(): Uri? {

        val fragments = uri.fragment?.split(";") ?: return null
        if (fragments.isEmpty()) {
            return null
        }

        // Pieces with several = signs keep their whole text as the key; on duplicate keys the last
        // wins.
        val fragmentMap = fragments.map {
            val split = it.split("=")
            when (split.size) {
                1 -> split[0] to ""
                2 -> split[0] to split[1]
                else -> it to ""
            }
        }.toMap()

        if (fragmentMap["package"] != "com.android.vending") {
            return null
        }

        return when (fragmentMap["scheme"]) {
            "http", "https" -> HttpLinkConverter(uri).convert()
            "market" -> MarketLinkConverter(uri).convert()
            else -> null
        }
    }
}
