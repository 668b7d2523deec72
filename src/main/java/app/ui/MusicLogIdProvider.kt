/*
 * Supplies the log id attached to music events, taken either from the music's impression id or
 * from the mix-editing request id.
 */
package app.ui

import com.ss.android.ugc.aweme.music.model.extractAVMusic
import com.ss.android.ugc.aweme.music.model.getMusicId
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.model.MusicLogIdInput

class MusicLogIdProvider : LogIdProvider {
    override fun getContextLogId(context: ShortVideoContext): String =
        context.creativeModel.musicBuzModel.extractAVMusic()?.logPb?.imprId ?: ""

    override fun getLogId(
        videoPublishEditModel: VideoPublishEditModel,
        musicLogIdInput: MusicLogIdInput
    ): String {
        // Sound-sync templates use the music's impression id. Otherwise the request id is used
        // when the current music id equals the material's bound music id, which includes both
        // being null. The impression id is the fallback, with "" when it is absent.
        val musicId = videoPublishEditModel.creativeModel.musicBuzModel.music?.getMusicId()
        val bindMusicId = videoPublishEditModel.creativeModel.mixEditingModel.selectedMaterialItem?.bindMusicId
        if (videoPublishEditModel.creativeModel.mixEditingModel.templateMobParams?.autocutTemplateType == EffectTemplateType.SOUND_SYNC_TEMPLATE.value) {
            return videoPublishEditModel.creativeModel.musicBuzModel.extractAVMusic()?.logPb?.imprId ?: ""
        }
        if (musicId == bindMusicId) {
            return videoPublishEditModel.creativeModel.mixEditingModel.requestId
        }
        return videoPublishEditModel.creativeModel.musicBuzModel.extractAVMusic()?.logPb?.imprId ?: ""
    }
}
