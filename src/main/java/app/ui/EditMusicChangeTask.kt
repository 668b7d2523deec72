/*
 * Adapts an edit-page publish model to the MusicChangeTask2 contract, passing the caller's
 * enterFrom to the base class. An NLE model given to the constructor takes precedence over the one
 * inside the creative model, both in getNleModel and in the BGM check. The sessionId constructor
 * argument becomes the source, while getSessionId derives its value from the publish model
 * instead.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEModel
import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.aweme.creative.model.music.MusicBuzModel
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.edit.getEnterFrom
import com.ss.android.ugc.aweme.shortvideo.edit.getVeAudioRecorderParam

class EditMusicChangeTask(
    model: VideoPublishEditModel?,
    enterFrom: String,
    sessionId: String? = null,
    nleModel: NLEModel? = null
) : MusicChangeTask2(enterFrom) {

    private val model: VideoPublishEditModel?
    private val source: String?
    private val nleModel: NLEModel?
    override val id: String = "EditMusicChangeTask"
    override val taskType: MusicTaskType = MusicTaskType.MUSIC_CHANGE

    init {
        this.model = model
        // The sessionId argument is kept as source and returned only by getSource, not by
        // getSessionId.
        this.source = sessionId
        this.nleModel = nleModel
    }

    override fun getCreativeModel(): CreativeModel? {
        return model?.creativeModel
    }

    override fun getRecordVolume(): Float? {
        return model?.getVeAudioRecorderParam()?.recordVolume
    }

    override fun getEnterFrom(): String? {
        return model?.getEnterFrom()
    }

    override fun getMusicBuzModel(): MusicBuzModel? {
        return model?.creativeModel?.musicBuzModel
    }

    override fun getNleModel(): NLEModel? {
        // With nleModel passed as null, a model whose creative model holds NLE model N returns N;
        // with nleModel set, that value is returned and N is ignored.
        return nleModel ?: getCreativeModel()?.nleInfoModel?.nleModel
    }

    override fun getSource(): String? {
        return source
    }

    override fun getSessionId(): String? {
        return model?.let { CreationIdResolver.resolveId(it, null) }
    }

    override fun hasBgmTrack(): Boolean {
        // Returns false at once when neither the explicit NLE model nor the creative model's one
        // exists; otherwise any track whose "AudioTrackType" extra is "BGM" makes it true.
        val currentNleModel = nleModel ?: getCreativeModel()?.nleInfoModel?.nleModel ?: return false
        return currentNleModel.getTracks()?.any { it.getExtra("AudioTrackType") == "BGM" } ?: false
    }
}
