package app.ui

import android.net.Uri
import com.bytedance.mt.protector.impl.UriProtector

abstract class PlayUriConverter : UriConverter2 {
    companion object {
        fun buildPlayUri(uri: Uri, id: String): Uri {
            val builder = Uri.Builder()
                .scheme("https")
                .authority("play.google.com")
                .path("/d")
                .appendQueryParameter("id", id)

            UriProtector.getQueryParameterNames(uri).forEach {
                if (it != "id") {
                    builder.appendQueryParameter(it, uri.getQueryParameter(it))
                }
            }

            uri.fragment?.let {
                builder.fragment(it)
            }

            return builder.build()
        }
    }
}
