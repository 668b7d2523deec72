/*
 * Copies the event user's follow status, follower status and block flags onto every music owner of
 * the current item that has the same uid. The owners are found by the held item's aweme id.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.assem.music.VideoMusicTitleAssem
import com.ss.android.ugc.aweme.feed.model.VideoItemParams

import kotlin.jvm.functions.Function2

/**
 * 用于局部更新歌曲信息
 */
class MusicOwnerUserRefresher : Function2<VideoMusicTitleAssem, BadgeRef?, Unit> {

    override fun invoke(assem: VideoMusicTitleAssem, event: BadgeRef?): Unit {
        assem.videoMusicVM()
        val videoParam = assem.itemHolder?.params as VideoItemParams
        val awemeId = videoParam.aweme?.aid ?: ""
        val owners = assem.musicOwners(awemeId)
        // A null event or null user ends the call after the lookup, leaving owners unchanged.
        val it = event?.user ?: return
        owners.forEach { owner ->
            if (owner.uid == it.uid) {
                owner.followStatus = it.followStatus
                owner.followerStatus = it.followerStatus
                owner.setBlock(it.isBlock)
                owner.setBlocked(it.isBlocked)
            }
        }
    }
}
