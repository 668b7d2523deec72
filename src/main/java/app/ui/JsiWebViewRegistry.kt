/*
 * Keeps a shared map from keys to web view listeners and detaches a single web view from it. The
 * keys come from the view's tag, the view's listeners are removed from each key's list, and keys
 * left empty are dropped.
 */
package app.ui

import android.webkit.WebView
import com.ss.android.ugc.tiktok.lite.R
import java.util.concurrent.ConcurrentHashMap

object JsiWebViewRegistry {
    @JvmField
    val listenersByKey = ConcurrentHashMap<Any, MutableList<WebViewListener>>()

    @JvmStatic
    fun removeViewListeners(webView: WebView) {
        // A missing tag, or one that is not a list, returns at once with nothing removed.
        val keys = webView.getTag(R.id.web_client_jsi_flag) as? MutableList<Any> ?: return
        for (key in keys) {
            listenersByKey[key]?.let { list ->
                val iterator = list.iterator()
                while (iterator.hasNext()) {
                    val listener = iterator.next()
                    if (listener.webView == webView) {
                        iterator.remove()
                    }
                }
            }
            if (listenersByKey[key].isNullOrEmpty()) {
                listenersByKey.remove(key)
            }
        }
    }
}
