/*
 * Looks up a message sender's user in three steps. It tries a local database lookup first, then
 * reports an empty result, then runs a fetch for single chats or a member query otherwise. Each
 * direct callback runs inside withContext(IoDispatcher.instance).
 */
package app.ui

import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import kotlinx.coroutines.withContext

/**
 * 异步查询用户信息
 */
internal suspend fun queryUserCoroutine2(
    h: ChatMessage4,
    info: SessionInfo,
    callback: UserQueryCallback2,
    scope: CoroutineScope2,
) {
    TraceLogger.begin("IQueryIMUserCallbackSingle@d85a.queryUser\$4")
    // 优先本地查找
    val cachedUser = ContactServiceHolder.get().getUserService()
        .findContactByName(h.sender.toString(), h.secSender, "im_local_db")
    // A local match reports success and returns early, so neither remote path runs.
    if (cachedUser != null) {
        withContext(IoDispatcher.instance) { onSuccessCoroutine(callback, cachedUser) }
        TraceLogger.end("IQueryIMUserCallbackSingle@d85a.queryUser\$4")
        return
    }

    // The empty report always comes before any remote lookup, so the callback can see an empty
    // result followed by a fallback success.
    withContext(IoDispatcher.instance) { onEmptyQueryCoroutine(callback) }

    if (info.isSingleChat) {
        val userService = ContactServiceHolder.get().getUserService()
        // LJ is called only when LJI returned true, so the pair encloses the fetchUser call.
        val methodTraced = MethodIDManager.LJI(138023)
        val fetchedUser = userService
            .fetchUser(
                h.sender.toString(),
                "im_chat_query_user", false
            )
        if (methodTraced) {
            MethodIDManager.LJ()
        }
        // A null fetch leaves the earlier empty report as the final outcome.
        if (fetchedUser != null) {
            withContext(IoDispatcher.instance) { onSuccessFallbackCoroutine(callback, fetchedUser) }
        }
    } else {
        // Non-single chats deliver their result through LoadMemberCallback, which holds the scope
        // and callback, not through this function.
        ServiceRegistry5.getService10().queryMembers(
            QueryScope.AT_MOST_DB,
            h,
            LoadMemberCallback(scope, callback)
        )
    }
    TraceLogger.end("IQueryIMUserCallbackSingle@d85a.queryUser\$4")
}
