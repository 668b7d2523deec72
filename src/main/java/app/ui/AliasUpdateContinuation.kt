/*
 * Sends the new alias for the user's uid and secUid, validates the response with checkValid,
 * updates AliasCache, then reports success on the main dispatcher. Any Exception from the request,
 * the check or the cache write goes to onAliasUpdateFailed on the main dispatcher instead.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.profile.model.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 更新用户别名，并在主线程回调成功或失败。
 */
internal suspend fun updateAliasContinuation(user: User, inputText: String, callback: AliasEditDialogHandler, originalName: String, trackParam: CardEvent2, alias: String, context: Context) {
    TraceLogger.begin("AliasEditDialogUtil@41f8.buildActionGroup\$1\$1\$2")
    try {
        AliasApiHolder.userAliasApi.value.updateUserAlias(user.uid, user.secUid, inputText).checkValid()
        // Empty input clears the cached alias instead of storing it, and the cache changes only
        // after checkValid returns.
        if (inputText.isEmpty()) AliasCache.clear(user.uid) else AliasCache.save(user.uid, inputText)
        
        withContext(Dispatchers.Main) {
            callback.onAliasUpdated(originalName, inputText, user, trackParam, alias)
        }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            callback.onAliasUpdateFailed(context, trackParam, alias, e)
        }
    }
    TraceLogger.end("AliasEditDialogUtil@41f8.buildActionGroup\$1\$1\$2")
}
