/*
 * Builds an event callback tied to a ConnectNowMatchVM. On a BlockUserEvent it filters that uid
 * out of both state lists. It then flags the uid in the VM's operatorHolder map, logs, and
 * publishes both filtered lists in one state update.
 */
package app.ui

import com.ss.android.ugc.aweme.relation.ffp.nearby.vm.ConnectNowMatchVM
import java.util.concurrent.ConcurrentHashMap

/**
 * Sink for [MatchedUserStateEvent]s bound to [ConnectNowMatchVM.processEvent]: a blocked user is
 * removed from both lists and remembered in the blocked set.
 */
fun MatchedUserEventHandler(receiver: Any) : (MatchedUserStateEvent) -> Unit {
    return fun(e: MatchedUserStateEvent) {
        // The receiver is cast on each event, not when the sink is built.
        val receiver = receiver as ConnectNowMatchVM
        when(e) {
            is BlockUserEvent -> {
                val blockedUserID = e.uid
                val newUserList = receiver.getState().userList.filter { it.user.uid != blockedUserID }
                val newNewFollowerList = receiver.getState().newFollowerList.filter { it.user.uid != blockedUserID }
                // With a null uid, both filters drop only users whose uid is null, and no map
                // entry is written.
                blockedUserID?.let {
                    (receiver.operatorHolder as ConcurrentHashMap<String, Boolean>)[it] = true

                    ImLogger.ct.withTag(LogScene.CONNECT_NOW).i("ConnectNowMatchVM", "add $it to blocked set, current set: ${receiver.operatorHolder}, ${System.identityHashCode(receiver.operatorHolder)}")
                }

                ImLogger.ct.withTag(LogScene.CONNECT_NOW).i("ConnectNowMatchVM", "new list after block $newUserList, new follower list $newNewFollowerList")
                // Both lists were read from the same earlier state and are replaced together, so
                // neither list is updated without the other.
                receiver.setState { copy(userList = newUserList, newFollowerList = newNewFollowerList) }
            }
        }
    }
}
