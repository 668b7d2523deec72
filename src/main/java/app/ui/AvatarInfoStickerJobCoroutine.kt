/*
 * Gives the change-avatar stage its info-sticker list by wrapping a continuation-based loader in a
 * suspending call. If the avatar is not from a social avatar, loading is launched in the given
 * scope and resumes the continuation. Otherwise the list is empty at once.
 */
package app.ui

import com.ss.android.ugc.effectmanager.effect.model.Effect
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

public suspend fun ChangAvatarActionStage.runAvatarInfoStickerJob(scope: CoroutineScope): List<Pair<StickerParams, Effect>> {
    TraceSection.begin("ChangAvatarActionStage@89ff.loadResourceAndPublish\$1\$infoStickerJob\$1")
    val stickers = suspendCoroutine<List<Pair<StickerParams, Effect>>> { continuation ->
        if (!publishModel.creativeModel.changeAvatarModel.isFromSocialAvatar) {
            scope.launch {
                // Loads the info stickers and resumes the continuation with them
                loadInfoStickers(continuation)
            }
        } else {
            continuation.resume(emptyList())
        }
    }
    // The trace ends only after the continuation has resumed, so the section spans the whole load.
    TraceSection.end("ChangAvatarActionStage@89ff.loadResourceAndPublish\$1\$infoStickerJob\$1")
    return stickers
}
