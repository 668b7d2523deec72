/*
 * Reads two Block Store entries from a retrieval result, the default-bytes key and
 * "LoginMethodsRepository", parses each into login methods, and passes both lists to the callback
 * in that order.
 */
package app.ui

import com.google.android.gms.auth.blockstore.RetrieveBytesResponse
import com.ss.android.ugc.aweme.account.oneclicklogin.storage.EncryptedLoginMethod

class BlockstoreLoginMethodsListener<TResult>(
    private val repository: LoginMethodStore,
    private val callback: ((List<EncryptedLoginMethod>, List<EncryptedLoginMethod>) -> Unit)
) : ResultCallback49 {
    override fun onSuccess(response: Any) {
        // The cast assumes the task result is a RetrieveBytesResponse; any other type throws
        // ClassCastException before the callback runs.
        val map = (response as RetrieveBytesResponse).getBlockstoreDataMap()
        val defaultBytes = map["com.google.android.gms.auth.blockstore.DEFAULT_BYTES_DATA_KEY"]?.bytes
        defaultBytes?.let { String(it, Charsets.UTF_8) }
        System.currentTimeMillis()
        // A missing entry becomes an empty string, so parse always receives text rather than null.
        val pass = defaultBytes?.let { String(it, LoginMethodStore.CHARSET) } ?: ""
        val methods = LoginMethodStore.parse(pass)
        val historyBytes = map["LoginMethodsRepository"]?.bytes
        historyBytes?.let { String(it, Charsets.UTF_8) }
        val history = LoginMethodStore.parse(historyBytes?.let { String(it, LoginMethodStore.CHARSET) } ?: "")
        callback.invoke(methods, history)
    }
}
