/*
 * Inside a trace section, fetches the invite popup for the group, passing 0L as the second request
 * value, and hands the response with its source to the trigger. An exception from either the fetch
 * or the trigger callback is logged instead of thrown, so the trace end still runs.
 */
package app.ui

import com.ss.android.ugc.aweme.IMGroupChatApi
import com.ss.android.ugc.aweme.im.saas.host.impl.feed.invitation.JoinGroupBottomButtonTrigger
import com.ss.android.ugc.aweme.publicgroup.data.model.GroupInvitePopupRequest

class JoinGroupRebindVerifyCoroutine(
    private val groupId: String,
    private val trigger: JoinGroupBottomButtonTrigger,
    private val source: String,
) {
    suspend fun invoke() {
        TraceLogger.begin("JoinGroupBottomButtonTrigger@b2.onBind\$3")
        try {
            // A missing API still hands a null response to the trigger.
            val groupInvitePopup = IMGroupChatApi.getService()?.fetchInvitePopup(GroupInvitePopupRequest(groupId, 0L))
            trigger.onInvitePopupResponse(groupInvitePopup, source)
        } catch (e: Exception) {
            StringBuilderUtils.log(StringBuilderUtils.newStringBuilder()
                .append("onBind request verify api when rebind error: ").append(e.message))
        }
        TraceLogger.end("JoinGroupBottomButtonTrigger@b2.onBind\$3")
    }
}
