/*
 * Applies a follow-status event to the music owners of the item the assem currently holds. Owners
 * are looked up by the item's aweme id. Each owner whose uid equals the event's user id gets the
 * new follow status, and for statuses other than 0 and -1 both block flags are cleared.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.assem.music.VideoMusicTitleAssem
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.profile.model.FollowStatusEvent

import kotlin.jvm.functions.Function2

/**
 * 用于局部更新歌曲信息
 */
class MusicOwnerFollowEventUpdater : Function2<VideoMusicTitleAssem, FollowStatusEvent?, Unit> {

    override fun invoke(assem: VideoMusicTitleAssem, it: FollowStatusEvent?): Unit {
        assem.videoMusicVM()
        val videoParam = assem.itemHolder?.params as VideoItemParams
        val awemeId = videoParam.aweme?.aid ?: ""
        val owners = assem.musicOwners(awemeId)
        // The view-model access and owner lookup above run even when the event is null, which
        // returns here without changes.
        if (it == null) return
        val status = it.status ?: return
        owners.forEach { owner ->
            if (owner.uid == status.userId) {
                owner.followStatus = status.followStatus
                // Status 0 or -1 keeps the owner's existing block flags. Any other value sets both
                // to false.
                if (it.status.followStatus == 0 || it.status.followStatus == -1) {
                    // 取消关注
                } else {
                    owner.setBlock(false)
                    owner.setBlocked(false)
                }
            }
        }
    }
}
