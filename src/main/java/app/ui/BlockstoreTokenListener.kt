/*
 * Looks up one Block Store entry by the given key, decodes it from JSON as an OIDCToken, and
 * reports the token, or null, to the optional callback.
 */
package app.ui

import com.google.android.gms.auth.blockstore.RetrieveBytesResponse
import com.ss.android.ugc.aweme.account.oneclicklogin.OIDCToken

class BlockstoreTokenListener<TResult>(
    private val key: String,
    private val callback: ((OIDCToken?) -> Unit)?
) : ResultCallback49 {
    override fun onSuccess(response: Any) {
        val map = (response as RetrieveBytesResponse).getBlockstoreDataMap()
        val json = map[key]?.bytes?.let { String(it, LoginMethodStore.CHARSET) }
        // A missing key or empty text reports null without trying to parse.
        if (!StringParser.isNotEmpty(json)) {
            callback?.invoke(null as OIDCToken?)
            return
        }
        try {
            callback?.invoke(GsonHelper2.fromJsonString(json!!, OIDCToken::class.java))
        } catch (ignored: Exception) {
            callback?.invoke(null as OIDCToken?)
        }
    }
}
