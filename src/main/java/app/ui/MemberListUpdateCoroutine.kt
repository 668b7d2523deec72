/*
 * Saves the given IMUser list through the contact user service with UserUpdateConfig(false, 3),
 * between trace begin and end markers.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.IMContactApi
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser

suspend fun MemberListUpdate( list: List<IMUser>) {
    TraceLogger.begin("SecUidOfIMUserManager@7c9f.onMemberListUpdate$6$1")
    val userSaveList = list
    IMContactApi.get().getUserService().saveUserList(
        userSaveList,
        UserUpdateConfig(false, 3)
    )
    TraceLogger.end("SecUidOfIMUserManager@7c9f.onMemberListUpdate$6$1")
}
