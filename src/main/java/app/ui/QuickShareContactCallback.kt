/*
 * Turns a contact-loading callback into the result of a suspended coroutine. Each path through it
 * resumes the continuation exactly once with a ShareTargetResult and sets
 * QuickShareSession.pendingUid to match. A contact result carries the chosen user's avatar and uid
 * and records that uid as pending. Every other outcome gives an external result and clears the
 * pending uid.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import kotlinx.coroutines.CancellableContinuation

// Resumes with the first mutual-follow contact that has an avatar, else with the external target.
class QuickShareContactCallback(val callback: CancellableContinuation<ShareTargetResult>) : RelationDataCallback {
    override fun onLoadError() {
        QuickShareSession.pendingUid = null
        callback.resumeWith(Result.success(ShareTargetResult(ShareTargetSource.EXTERNAL, null, null)))
    }

    override fun onContactsLoaded(contacts: List<IMContact>) {
        var triggered = false
        if (contacts.isEmpty()) {
            QuickShareSession.pendingUid = null
            if (!triggered) {
                callback.resumeWith(Result.success(
                    ShareTargetResult(ShareTargetSource.EXTERNAL, null, null)
                ))
            }
            return
        }
        for ((idx, contact) in (contacts as ArrayList<IMContact>).withIndex()) {
            if (contact is IMUser) {
                val uid = contact.uid
                // A contact qualifies only if it is an IMUser with a uid, followStatus 2 and an
                // avatar, and it is not the signed-in user.
                if (uid != null && contact.followStatus == 2 && contact.displayAvatar != null) {
                    val currentUid = (ServiceLocator.getAccountService() as AccountService).curUserId
                    if (currentUid != contact.uid) {
                        QuickShareSession.pendingUid = contact.uid
                        triggered = true
                        callback.resumeWith(Result.success(
                            ShareTargetResult(ShareTargetSource.CONTACT, contact.displayAvatar, contact.uid ?: "")
                        ))
                        break
                    }
                }
            }
            // The last element reaches this check only if it did not match, since a match breaks
            // out of the loop first; for example, with three contacts and no match, index 2
            // resumes with the external target.
            if (idx == contacts.size - 1) {
                QuickShareSession.pendingUid = null
                triggered = true
                callback.resumeWith(Result.success(
                    ShareTargetResult(ShareTargetSource.EXTERNAL, null, null)
                ))
            }
        }
    }
}
