/*
 * Carries a chosen background-music setting through an edit session: initFromModel takes the music
 * from the publish model, onTrackAdded keeps BGM audio tracks and decides whether the music spans
 * the whole timeline, attachTracks adds them to an editor, and applyEdits writes music, trimmed
 * end and volume back to the model. bgmModel acts as the switch: while it is null, no track is
 * kept and hasMusic and hasAudioTrack return false. So initFromModel must run before onTrackAdded
 * for any track to be collected.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLESegmentAudio
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.ss.android.ugc.aweme.creative.model.music.MusicBuzModel
import com.ss.android.ugc.aweme.editSticker.model.StickerItemModel
import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerData
import com.ss.android.ugc.aweme.effect.EffectPointModel
import com.ss.android.ugc.aweme.music.model.extractAVMusic
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

class BgmTrackController : StickerEditStep {
    var bgmModel: MusicBuzModel? = null
    var musicVolume: Float? = null
    /**
     * Set only by onTrackAdded; chooses which branch applyEdits takes.
     */
    var isFullLength: Boolean = false
    /**
     * Timeline length computed as videoDuration * 1000 in Long arithmetic, e.g. 15 gives 15000; 0
     * until initFromModel and after reset.
     */
    var timelineLimitMs: Long = 0

    private val tracks: MutableList<NLETrack> = mutableListOf()

    override val trackType: TrackType get() = TrackType.AUDIO
    override val textStickers: List<TextStickerData>? get() = null

    override fun reset() {
        tracks.clear()
        bgmModel = null
        isFullLength = false
        timelineLimitMs = 0
    }

    override fun initFromModel(model: VideoPublishEditModel, nleModel: NLEModel, textStickerList: List<TextStickerData>, videoDuration: Int) {
        if (model.creativeModel.musicBuzModel.extractAVMusic() != null &&
            !model.creativeModel.musicBuzModel.isUseMusicBeforeEdit
        ) {
            // This stored value, not the model's own field, is what applyEdits edits and assigns
            // back.
            bgmModel = MusicModelUtils.copyMusicBuzModel(model.creativeModel.musicBuzModel)
            musicVolume = model.musicVolume
            timelineLimitMs = videoDuration * 1000L
        }
    }

    override fun onTrackAdded(track: NLETrack, model: VideoPublishEditModel) {
        if (bgmModel == null) return
        // Tracks whose AudioTrackType extra is not BGM are ignored.
        if (track.getExtra("AudioTrackType") == "BGM") {
            tracks.add(NLETrack.LJI(track.deepClone()))

            // Only the first element of the first kept track is inspected, so a later BGM track
            // never changes isFullLength.
            tracks.firstOrNull()?.LJIILLIIL()?.firstOrNull()?.let { node ->
                if (node.LJIJJLI() != null) {
                    val audio = NLESegmentAudio.LJ(node.LJIJJLI())
                    val duration = audio.LJFF()?.duration ?: 0
                    // -2L marks a slot that runs to the end of the timeline
                    if (node.startTime == 0L && (node.endTime == timelineLimitMs || node.endTime == -2L)) {
                        // E.g. with timelineLimitMs 15000, a segment from 0 to 15000 or from 0 to
                        // -2 counts, one from 0 to 12000 does not; nothing here sets it back to
                        // false.
                        isFullLength = true
                    }
                }
            }
        }
    }

    override fun attachTracks(editor: NLEEditor) {
        for (track in tracks) {
            editor.LJIIIIZZ().addTrack(track)
        }
    }

    override fun syncToModel(model: VideoPublishEditModel) {}

    override fun applyEdits(model: VideoPublishEditModel, duration: Int) {
        // Music kept from before editing: all state is dropped and neither music nor volume is
        // written back.
        if (model.creativeModel.musicBuzModel.isUseMusicBeforeEdit) {
            reset()
            return
        }

        bgmModel?.let { config ->
            tracks.firstOrNull()?.let { nleTrack ->
                nleTrack.LJIILLIIL().firstOrNull()?.let { segment ->
                    if (isFullLength) {
                        // Reopened to the timeline end before its trim is recomputed from the new
                        // duration.
                        segment.endTime = -2L
                        val audio = NLESegmentAudio.LJ(segment.LJIJJLI())
                        if (audio != null) {
                            // LJJIII gets LJIJ() plus the new duration; when LJIIZILJ() then
                            // exceeds LJFF()'s duration (0 if absent), LJJIII is called with that
                            // duration instead and endTime becomes startTime plus LJIIZILJ() minus
                            // LJIJ().
                            audio.LJJIII(audio.LJIJ() + duration)
                            if (audio.LJIIZILJ() > (audio.LJFF()?.duration ?: 0L)) {
                                audio.LJJIII(audio.LJFF()?.duration ?: 0L)
                                segment.endTime = segment.startTime + (audio.LJIIZILJ() - audio.LJIJ())
                            }
                            // Integer division: an LJIIZILJ() of 45500 gives musicEnd 45.
                            config.musicEnd = (audio.LJIIZILJ() / 1000).toInt()
                        }
                    } else {
                        // E.g. limit 15000 and duration 10000 cut endTime to 10000; duration 15000
                        // leaves it unchanged.
                        if (duration < timelineLimitMs) {
                            segment.endTime = duration.toLong()
                        }
                        // A segment starting at or past the new duration has nothing left to play,
                        // so state is dropped and the model keeps its music and volume.
                        if (segment.startTime >= duration) {
                            reset()
                            return
                        }
                        model.creativeModel.musicBuzModel = config
                        model.refreshOldFieldIfNeeded()
                    }
                }
            }
            // Reached whenever bgmModel is set and no early return happened, including when no
            // track or segment was kept.
            model.creativeModel.musicBuzModel = config
            model.refreshOldFieldIfNeeded()
        }

        // Written back only when a volume was captured.
        musicVolume?.let {
            model.musicVolume = it
        }
    }

    override fun setStickerCallback(callback: (StickerItemModel) -> Unit) {}
    override fun setEffectPointCallback(callback: (List<EffectPointModel>) -> Unit) {}
    override fun setTextStickerCallback(callback: (TextStickerData) -> Unit) {}
    override fun isRefreshNeeded(): Boolean = false
    /**
     * Both are true from a successful initFromModel until reset.
     */
    override fun hasMusic(): Boolean = bgmModel != null
    override fun hasAudioTrack(): Boolean = bgmModel != null
}
