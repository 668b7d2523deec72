/*
 * Asks the IM contact bizInfo for the follow status of the user held in a UserState, sending one
 * uid under the im_followstatus key between trace markers.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.IMContactApi
import com.ss.android.ugc.aweme.user.repository.UserState
import java.util.Collections

/**
 * 关注按鈕状态更新 — 请求状态。
 *
 * @see IFollowItemCell
 */
internal class FollowStatusRequest(
    private val state: UserState,
) {
    suspend operator fun invoke() {
        TraceLogger.begin("IFollowItemCell@2d08.handleUserStateUpdate\$3")
        val bizInfo = IMContactApi.inst().bizInfo
        // An immutable one-element list holding only this user's uid.
        val list = Collections.singletonList(state.user.uid)
        bizInfo.requestStatus(
            "im_followstatus",
            list, true, true, false,
        )
        TraceLogger.end("IFollowItemCell@2d08.handleUserStateUpdate\$3")
    }
}
