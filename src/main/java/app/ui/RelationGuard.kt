/*
 * Asks the user state store to react to a user change, unless an optional relation service says to
 * skip.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.friends.service.RelationService
import kotlin.jvm.internal.AwS574S0100000_12

object RelationGuard {
    @JvmStatic
    fun checkRelation(store: UserStateStore) {
        val service = pluggableSpi(RelationService::class.java) as RelationService?
        if (service != null && service.shouldSkipCheck()) {
            return
        }
        store.onUserChanged(AwS574S0100000_12(store, 247))
    }
}
