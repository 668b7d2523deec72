/*
 * Supplies the MusicChangeTask2 contract from a recording ShortVideoContext, tagged
 * "enter_from_music_router". It gives no recording volume and no source, reads the creative model,
 * music model and NLE model from the context, and resolves the session id from the context itself.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEModel
import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.aweme.creative.model.music.MusicBuzModel
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext

class RecordMusicChangeTask(
    private val context: ShortVideoContext?
) : MusicChangeTask2("enter_from_music_router") {

    override val id: String = "RecordMusicChangeTask"
    override val taskType: MusicTaskType = MusicTaskType.MUSIC_CHANGE

    override fun getCreativeModel(): CreativeModel? {
        return context?.creativeModel
    }

    override fun getRecordVolume(): Float? {
        return null
    }

    override fun getEnterFrom(): String? {
        return context?.enterFrom
    }

    override fun getMusicBuzModel(): MusicBuzModel? {
        return context?.creativeModel?.musicBuzModel
    }

    override fun getNleModel(): NLEModel? {
        return getCreativeModel()?.nleInfoModel?.nleModel
    }

    override fun getSource(): String? {
        return null
    }

    override fun getSessionId(): String? {
        // A null context yields a null session id; otherwise the id comes from CreationIdResolver
        // applied to the context.
        return context?.let { CreationIdResolver.resolveId(it, null) }
    }

    override fun hasBgmTrack(): Boolean {
        val nleModel = getCreativeModel()?.nleInfoModel?.nleModel
        // Any track whose "AudioTrackType" extra equals "BGM" gives true; a missing NLE model or
        // track list gives false.
        return nleModel?.getTracks()?.any { it.getExtra("AudioTrackType") == "BGM" } ?: false
    }
}
