/*
 * Once the async AV service is available, builds a creation composer for a chosen track and starts
 * creation from the host's activity. Basic feature info, share story info and the callback are all
 * lambdas bound to the host, and the music clip is set last before the flow starts.
 */
package app.ui

import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.composer.CreationComposerDsl
import com.ss.android.ugc.aweme.composer.model.MusicComposerModel
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.AsyncAVService
import com.ss.android.ugc.aweme.services.music.IMusicBridgeService
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel

class MusicCreationAction(
    private val host: MusicUseHandler,
    private val musicId: String,
    private val music: MusicModel,
    private val coverUrl: UrlModel,
) : (AsyncAVService) -> Unit {

    override fun invoke(service: AsyncAVService) {
        // Without a host activity, nothing is built or started.
        val activity = host.activity ?: return
        val uiService = service.uiService()
        val dsl = CreationComposerDsl()
        dsl.basic { MusicBasicFeatureInfo(host) }
        dsl.musicShareStory { MusicShareStoryInfo(coverUrl, music, host, activity) }
        dsl.callback { MusicUseCallback(host, activity) }
        // the music clip is capped at 30 s when end time on shoot is enabled, else at 3 s
        val endTimeOnShoot = pluggableSpi(IMusicBridgeService::class.java)?.enableMusicEndTimeOnShoot() == true
        val maxDuration = if (endTimeOnShoot) 30000 else 3000
        // For example, a 45000 duration becomes 3000 with the flag off and 30000 with it on, while
        // 2000 stays 2000 either way.
        val duration = if (music.duration > maxDuration) maxDuration else music.duration
        dsl.setMusic(MusicComposerModel(musicId, 0, duration, music))
        uiService.startCreation(activity, dsl)
    }
}
