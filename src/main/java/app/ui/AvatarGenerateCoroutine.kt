package app.ui

import android.content.Context
import android.graphics.Bitmap
import com.ss.android.ugc.aweme.base.model.UrlModel
import kotlinx.coroutines.CompletableDeferred

// Traced coroutine: IMMockConvAvatarCacheManager@3db3.getOrGenerateAvatar$1$2
// Fetches member users, collects their avatar thumbnails, renders a combined
// avatar bitmap, caches it and completes the pending deferred for the
// conversation; on failure the pending deferred is completed exceptionally.
internal suspend fun avatarGenerateCoroutine(
    conversationId: String,
    memberIds: List<String>,
    sink: CompletableDeferred<Bitmap>,
    context: Context,
    scope: CoroutineScope2
) {
    MethodTracer.begin("IMMockConvAvatarCacheManager@3db3.getOrGenerateAvatar\$1\$2")
    try {
        // Message is built but not emitted.
        "getOrGenerateAvatar fetch members, conversationId=$conversationId"
        val userService = IMServiceLocator.get().getUserService()
        val iMUsersFromNet5 = userService.loadContacts("im_avatar", memberIds, true, false, false)

        val l = ArrayList<UrlModel>()
        for (iMUser in iMUsersFromNet5) {
            val urlModel = iMUser.getAvatarThumb()
            // Users without an avatar thumbnail are skipped, so the list can be shorter than
            // memberIds, or empty.
            if (urlModel != null) {
                l.add(urlModel)
            }
        }

        // Message is built but not emitted.
        "getOrGenerateAvatar start generate avatar for group_$conversationId with task $sink"
        // The bitmap is 72 by 72 dp, and 16 dp goes as the last render argument.
        val pxInt = DimenUtils3.pxToInt(DpConverter.dpToPx(72))
        val pxInt2 = DimenUtils3.pxToInt(DpConverter.dpToPx(72))
        val pxInt3 = DimenUtils3.pxToInt(DpConverter.dpToPx(16))
        val stackBitmap = AvatarStackRenderer.instance.buildAvatarStack(context, scope, l, pxInt, pxInt2, pxInt3)
        // The bitmap is cached and marked loaded before the deferred completes, so a resumed
        // waiter already finds it cached.
        bitmapCache.put(conversationId, stackBitmap)
        PreloadKeySets.loadedIds.add(conversationId)
        // Removing under the lock completes each pending deferred at most once, and a missing
        // entry is skipped.
        synchronized(pendingCallbacks) {
            pendingCallbacks.remove(conversationId)?.complete(stackBitmap)
        }
    } catch (e: Exception) {
        synchronized(pendingCallbacks) {
            pendingCallbacks.remove(conversationId)?.completeExceptionally(e)
        }
    }
    MethodTracer.end("IMMockConvAvatarCacheManager@3db3.getOrGenerateAvatar\$1\$2")
}
