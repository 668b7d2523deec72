package app.ui

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Suspends until the music load launched in [scope] reports its result; resumes with
 * `false` right away for social-avatar flows. */
suspend fun loadAvatarMusic(
    stage: AvatarStageHolder,
    model: VideoPublishEditModel,
    scope: CoroutineScope,
) = suspendCoroutine { cont ->
    val host = stage.host
    // Social-avatar flows resume with false without starting a load. Otherwise the coroutine stays
    // suspended until getResult reports success.
    if (!model.creativeModel.changeAvatarModel.isFromSocialAvatar) {
        scope.launch {
            host.changeAvatarTrackModel.awaitLoadMusic(
                object : BaseRepositoryCallBack.Finish {
                    override fun getResult(success: Boolean) {
                        cont.resume(success)
                    }
                })
        }
    } else cont.resume(false)
}
