/*
 * Initializes the avatar creation view model as a suspend routine. It resolves the signed-in uid
 * and takes avatar info from AvatarThoughtsCache, or fetches it on a miss, then applies it on the
 * main dispatcher through the cb29_bg_1 handler. It next hands a draft to the store handler, after
 * restoring it through the draft service, or calls the status handler when there is no draft. It
 * then runs the after-draft handler and posts the loading state. When the uid is cached at that
 * point, it fetches once more and passes the fresh info to the avatar info handler.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.story.note.StoryThoughtAvatarCreationVM
import com.ss.android.ugc.aweme.story.note.draft.IStoryThoughtDraftService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object StoryThoughtAvatarCreationVM_initAfterAvatarReady_cb29 {

    @JvmStatic
    suspend fun enter(
        initialAvatarDraft: StoryThoughtDraft?,
        house: StoryThoughtAvatarCreationVM,
        storyTaskId: String,
        textExtraForContact: String
    ) {
        TraceLogger.begin("StoryThoughtAvatarCreationVM@cb29.init\$1")
        val userService = pluggableSpi(IUserService::class.java)
        val uid = userService?.currentUser?.uid
        // When the user service, the current user or the uid is null, the routine closes its trace
        // and returns before it reads the cache or changes any view-model state.
        if (uid == null) {
            TraceLogger.end("StoryThoughtAvatarCreationVM@cb29.init\$1")
            return
        }
        // A cache hit reads uid2AvatarMap directly, and only a miss calls fetch, so avatarInfo may
        // still be null in either case.
        val avatarInfo: AvatarThoughtSocialAvatarInfo? = if (AvatarThoughtsCache.hasCache(uid)) {
            AvatarThoughtsCache.uid2AvatarMap[uid]
        } else {
            AvatarThoughtsCache.fetch(uid)
        }
        // withContext resumes only after the handler finishes, so the draft steps below run after
        // the avatar state is set.
        withContext(Dispatchers.Main) {
            StoryThoughtAvatarCreationVM_initAfterAvatarReady_cb29_bg_1.enter(house, avatarInfo, uid)
        }

        var taskToRun: StoryThoughtDraft? = null
        // An explicitly passed draft takes precedence over house.currentTask.
        if (initialAvatarDraft != null) {
            taskToRun = initialAvatarDraft
        } else {
            taskToRun = house.currentTask
        }
        if (taskToRun == null) {
            withContext(Dispatchers.Main) {
                StoryThoughtAvatarCreationVM_statusHandlerCoroutine_10aa.enter(house, storyTaskId, textExtraForContact)
            }
        } else {
            val draftService = pluggableSpi(IStoryThoughtDraftService::class.java)
            // Without a draft service the restore is skipped, but the store handler below still
            // receives the draft.
            if (draftService != null) {
                draftService.restoreDraft(taskToRun)
            }
            withContext(Dispatchers.Main) {
                StoryThoughtAvatarCreationVM_storeHandlerCoroutine_086a.enter(house, taskToRun)
            }
        }
        withContext(Dispatchers.Main) {
            StoryThoughtAvatarCreationVM_afterDraftHandler.enter(house)
        }
        house.loadingState.postValue(true)
        // The second fetch and the avatar info handler run only when the cache holds the uid at
        // this point, and otherwise the routine ends here.
        if (!AvatarThoughtsCache.hasCache(uid)) {
            TraceLogger.end("StoryThoughtAvatarCreationVM@cb29.init\$1")
            return
        }
        // 有缓存时重新拉取头像信息
        val refreshedAvatarInfo = AvatarThoughtsCache.fetch(uid)
        withContext(Dispatchers.Main) {
            StoryThoughtAvatarCreationVM_avatarInfoHandler.enter(house, refreshedAvatarInfo)
        }
        TraceLogger.end("StoryThoughtAvatarCreationVM@cb29.init\$1")
    }
}
