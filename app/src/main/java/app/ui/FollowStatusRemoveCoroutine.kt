/*
 * Fetches "im_followstatus" info for one user through the business-info service and ignores the
 * result.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.IMContactApi
import com.ss.android.ugc.aweme.profile.model.User
import java.util.Collections

suspend fun followStatusRemoveCoroutine(
    user: User,
    uid: String?,
    ) {
    TraceSection.begin("UserProfileFollowVM@2122.remove\$1\$4")
    // The one-element list holds uid when it is non-null, otherwise user.uid.
    IMContactApi.getContactService().getBizInfoService()
        .fetchInfo("im_followstatus", Collections.singletonList(uid ?: user.uid), true, true, false)
    TraceSection.end("UserProfileFollowVM@2122.remove\$1\$4")
}
