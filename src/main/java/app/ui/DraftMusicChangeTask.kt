/*
 * Feeds a restored draft's creative model and recorder parameters into the MusicChangeTask2
 * contract, tagged "recover_draft". Every getter reads through a null-safe chain, so a null model
 * yields null values and a false BGM check rather than failing.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEModel
import com.ss.android.ugc.aweme.audiorecord.AudioRecorderParam
import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.aweme.creative.model.music.MusicBuzModel

class DraftMusicChangeTask(
    private val model: CreativeModel?,
    private val recordParam: AudioRecorderParam?
) : MusicChangeTask2("recover_draft") {

    override val id: String = "DraftMusicChangeTask"
    override val taskType: MusicTaskType = MusicTaskType.MUSIC_CHANGE

    override fun getCreativeModel(): CreativeModel? {
        return model
    }

    override fun getRecordVolume(): Float? {
        return recordParam?.recordVolume
    }

    override fun getEnterFrom(): String? {
        return model?.eventData?.enterFrom
    }

    override fun getMusicBuzModel(): MusicBuzModel? {
        return model?.musicBuzModel
    }

    override fun getNleModel(): NLEModel? {
        return model?.nleInfoModel?.nleModel
    }

    override fun getSource(): String? {
        return null
    }

    /**
     * Session id is the fixed string "draft", while getSource always returns null.
     */
    override fun getSessionId(): String? {
        return "draft"
    }

    override fun hasBgmTrack(): Boolean {
        // True when any track's "AudioTrackType" extra equals "BGM"; a null model, NLE info, NLE
        // model or track list all give false.
        return model?.nleInfoModel?.nleModel?.getTracks()?.any { it.getExtra("AudioTrackType") == "BGM" } ?: false
    }
}
