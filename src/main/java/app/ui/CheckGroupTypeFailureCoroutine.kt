/*
 * Looks up the conversation for an id in the social IM store, then switches to the main dispatcher
 * and passes it to handleGroupTypeResult, where a null conversation ends in the fan-group toast
 * and onFail.
 */
package app.ui

import android.view.ViewGroup
import com.ss.android.ugc.aweme.publicgroup.data.model.GroupInvitePopupResponse
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun checkGroupTypeFailureCoroutine(
    conversationId: String,
    vg: ViewGroup,
    response: GroupInvitePopupResponse,
    callback: GroupInvitePopupCallback,
    ref: WeakReference<() -> Unit>
) {
    val inbox = ConversationStoreFactory.getStore(ImBizType.TIKTOK_SOCIAL_IM)
        .getConversationById(conversationId)

    // handleGroupTypeResult removes views and shows a toast, so it must run on the main thread
    // whatever dispatcher this coroutine started on.
    withContext(Dispatchers.Main) {
        GroupInvitationImpl.handleGroupTypeResult(vg, inbox, response, callback, ref)
    }
}
