/*
 * Replaces one user's entry in the mix-feed user list of the card's current message and pushes the
 * edited message back through the context ability. All work runs under a lock on the receiver,
 * between trace begin and end markers; a missing message, id or lookup result ends it early.
 */
package app.ui

import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.tako.botpage.components.user.TakoUserAssem
import com.ss.android.ugc.aweme.tako.botpage.components.user.vm.TakoUserCardVM
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoUserItem

fun TakoUserAssem.asyncUpdateUserMessage(user: User, forceUpdate: Boolean) {
    TraceLogger.begin("TakoUserAssem@ce3a.asyncUpdateUserMessage\$1")
    synchronized(this) update@{
        userCount++
        if (forceUpdate) {
            TakoUserCardVM.startTimeMillis = System.currentTimeMillis()
            TakoUserCardVM.userCache[user.uid] = user
        } else {
            val timeDiff = System.currentTimeMillis() - TakoUserCardVM.startTimeMillis
            // A non-forced call within 5000 ms of the last forced one returns without caching or
            // updating; for example, a call 3000 ms later does nothing.
            if (timeDiff > 5000) {
                TakoUserCardVM.userCache[user.uid] = user
            } else {
                return@update
            }
        }
        val message = this.getCardAbility()?.getMessage() ?: return@update
        val msgId = message.msgId ?: return@update
        val msgList = contextAbilityLazy.value?.findMessageById(msgId) ?: return@update
        val userList = mutableListOf<TakoUserItem>()
        msgList.getMixFeed()?.userList?.forEach {
            // An item matches when its numeric userId, as a string, equals user.uid; other items
            // keep their place unchanged.
            if (it.userId.toString() == user.uid) {
                userList.add(TakoUserAssem.toTakoUserItem(it, user))
            } else {
                userList.add(it)
            }
        }

        msgList.getMixFeed()?.userList = userList
        contextAbilityLazy.value?.updateMessageStatus(msgList, false, false)
    }
    TraceLogger.end("TakoUserAssem@ce3a.asyncUpdateUserMessage\$1")
}
