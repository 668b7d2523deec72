/*
 * Puts a looked-up user into GroupChatVM state as a group owner profile update.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.group.GroupChatVM

class GroupOwnerCallback(val vm: GroupChatVM) : UserQueryCallback {

    override fun onUser(user: IMUser) {
        // A user with a null uid is dropped without touching state.
        user.uid ?: return
        vm.setState { copy(groupOwnerUserProfileUpdate = OneShot(user)) }
    }

    override fun onEmpty() {}

    override fun onError(e: Throwable) {}

}
