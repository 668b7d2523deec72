/*
 * Predicate that matches entries whose user uid is blocked in the view model or equals the
 * signed-in user's id.
 */
package app.ui

import com.ss.android.ugc.aweme.relation.ffp.nearby.vm.ConnectNowMatchVM

import java.util.function.Predicate

class BlockedUserFilter<T>(val vm: ConnectNowMatchVM) : Predicate<MatchedUserStruct> {

    override fun test(it: MatchedUserStruct): Boolean {
        return vm.blockedUids.containsKey(it.user.uid) || it.user.uid == (AccountServiceLocator.getAccountService().getCurUserId() ?: "")
    }
}
