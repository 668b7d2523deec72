/*
 * Converts an AVMusic to a MusicModel through a pluggable external transform service. The
 * safe-call chain gives null when the service lookup, its transform service or the transform
 * itself returns null.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel

object AVMusicConverter2 {
    fun toMusicModel(aVMusic: AVMusic): MusicModel? {
        return pluggableSpi(IExternalService::class.java)?.aVTransformModelService()?.transformAVMusic(aVMusic)
    }
}
