/*
 * Starts a creation flow for a track from a music shoot assem once the async AV service is
 * available. Before building the composer it checks the assem's context, resolves an anchor page
 * and reads story and friend page flags from the host intent. Those flags and the anchor go into
 * the basic action, while the share story info and the callback are bound to the assem. The music
 * clip is capped as in the plain music action.
 */
package app.ui

import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.composer.CreationComposerDsl
import com.ss.android.ugc.aweme.composer.model.MusicComposerModel
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.music.model.MusicDetail
import com.ss.android.ugc.aweme.music.v2.assem.MusicShootAssem
import com.ss.android.ugc.aweme.services.AsyncAVService
import com.ss.android.ugc.aweme.services.music.IMusicBridgeService
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel

class MusicShootCreationAction(
    private val assem: MusicShootAssem,
    private val musicId: String,
    private val music: MusicModel,
    private val coverUrl: UrlModel,
    private val detail: MusicDetail,
) : (AsyncAVService) -> Unit {

    override fun invoke(service: AsyncAVService) {
        // This early return is what lets requireNotNull below pass.
        if (assem.context_2 == null) return
        val anchor = assem.resolveAnchorPage(null)
        // If there is no host intent, or the extra is absent, the flag is false; the friend flag
        // below works the same way.
        val isStoryPage = SheetFragmentUtils.getHostIntent(assem.fragment)
            ?.getBooleanExtra("is_story_page", false) ?: false
        val isFriendPage = SheetFragmentUtils.getHostIntent(assem.fragment)
            ?.getBooleanExtra("is_friend_page", false) ?: false
        val uiService = service.uiService()
        val ctx = requireNotNull(assem.context_2)
        val dsl = CreationComposerDsl()
        dsl.basic(MusicShootBasicAction(assem, isStoryPage, isFriendPage, anchor))
        dsl.musicShareStory { MusicShootShareStoryInfo(coverUrl, music, detail, assem) }
        dsl.callback { MusicShootCallback(assem) }
        // the music clip is capped at 30 s when end time on shoot is enabled, else at 3 s
        val endTimeOnShoot = pluggableSpi(IMusicBridgeService::class.java)?.enableMusicEndTimeOnShoot() == true
        val maxDuration = if (endTimeOnShoot) 30000 else 3000
        // For example, 2500 is under either cap and is kept, while 40000 becomes 30000 or 3000
        // depending on the flag.
        val duration = if (music.duration > maxDuration) maxDuration else music.duration
        dsl.setMusic(MusicComposerModel(musicId, 0, duration, music))
        uiService.startCreation(ctx, dsl)
    }
}
