/*
 * Suspends while collecting the global sync state for one channel, forwarding per-item progress
 * and the final finish signal to the auth card ability; other states are ignored.
 */
package app.ui

import com.ss.android.ugc.aweme.relation.usercard.ability.AuthCardListScopeAbility

class AuthCardStateSubscriber(
    private val channel: ContactPermissionType,
    private val authCardAbility: AuthCardListScopeAbility
) {
    suspend fun subscribeGlobalState() {
        SocialSyncManager.observe(channel)
            .collect {
                when (it) {
                    is Syncing -> authCardAbility.showSyncProgress(it.item, channel)
                    is SyncFinished -> authCardAbility.allSyncFinished()
                }
            }
    }
}
