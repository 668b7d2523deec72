/*
 * Optionally waits and preloads share-status storage, then starts a contact list fetch in the
 * manager's scope.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.service.service.IShareStatusKeva
import kotlinx.coroutines.launch

private suspend fun IMContactManager.reloadContacts(delayDuration: Long) {
    // A zero or negative delay skips both the wait and the preload.
    if (delayDuration > 0) {
        kotlinx.coroutines.delay(delayDuration)
        pluggableSpiForReal(IShareStatusKeva::class.java)?.preload()
    }
    // The launch returns at once, so reloadContacts does not wait for the fetch.
    scope.launch {
        fetchContactList(ishareClose = true)
    }

}
