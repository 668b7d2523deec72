/*
 * Observes the authorization state for one contact permission type and passes each emitted value
 * to a SwitchCollector bound to the empty-page view model.
 */
package app.ui

import Y.SwitchCollector
import com.ss.android.ugc.aweme.friendstab.ui.FriendsEmptyPageRootVM

class FriendsAuthStateSubscriber(
    private val contactType: ContactPermissionType,
    private val vm: FriendsEmptyPageRootVM
) {
    // 인증 상태 흐름을 계속 수집하며, 수집은 정상 종료되지 않는다
    suspend fun subscribe() {
        TraceLogger.begin("FriendsEmptyPageRootVM@299e.subscribeAuthState\$1\$1")
        val emptyAuthState = SocialSyncViewHolder.observeAuthState(contactType)
        emptyAuthState.collect(SwitchCollector(contactType, vm, 1))
    }
}
