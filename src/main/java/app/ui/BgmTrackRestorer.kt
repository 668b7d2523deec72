/*
 * Saves an edit's background-music tracks and music state and puts them back into the editor and
 * publish model, but only when the source footage is unchanged. captureState records a music copy,
 * the volume, the unselected-music record, the video length and a material list. Once music is
 * saved, onTrackAdded clones each BGM track into bgmTracks, and applyTracks adds those clones to
 * an editor. restoreMusic compares the current footage with the saved list and either restores the
 * state or calls reset. A mismatch, auto-cut mode or a placeholder music id clears the saved
 * tracks, music and materials.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLESegmentAudio
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.creative.model.music.MusicBuzModel
import com.ss.android.ugc.aweme.creative.model.music.UnSelectMusic
import com.ss.android.ugc.aweme.editSticker.model.StickerItemModel
import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerData
import com.ss.android.ugc.aweme.effect.EffectPointModel
import com.ss.android.ugc.aweme.music.model.extractAVMusic
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import kotlin.math.abs

/**
 * BGM音轨恢复步骤
 *
 * 保存BGM音轨与音乐状态，在素材未变化时恢复到编辑器和发布模型中。
 */
class BgmTrackRestorer : StickerEditStep {
    /**
     * Holds deep clones of BGM tracks collected by onTrackAdded. Only the first clone's slots are
     * examined during restore.
     */
    val bgmTracks: MutableList<NLETrack> = mutableListOf()
    var savedMusic: MusicBuzModel? = null
    var savedVolume: Float? = null
    var savedUnSelectMusic: UnSelectMusic? = null
    var videoDurationMs: Long = 0L
    /**
     * Set by onTrackAdded when the first BGM slot starts at 0 and ends at videoDurationMs or at
     * -2. restoreMusic then extends the audio instead of trimming it.
     */
    var endsAtTrackEnd: Boolean = false
    var materials: MutableList<ShootMaterial> = mutableListOf()
    var savedShouldLoop: Boolean = false

    override fun getTextStickers(): List<TextStickerData>? = null

    override fun setStickerListener(listener: (StickerItemModel) -> Unit) {}

    override fun setEffectPointListener(listener: (List<EffectPointModel>) -> Unit) {}

    override fun setTextStickerListener(listener: (TextStickerData) -> Unit) {}

    override fun captureState(
        publishModel: VideoPublishEditModel,
        nleModel: NLEModel,
        textStickers: List<TextStickerData>,
        videoLength: Int
    ) {
        // Music and volume are copied only when an AV music can be extracted. Otherwise the fields
        // keep their previous values.
        if (publishModel.creativeModel.musicBuzModel.extractAVMusic() != null) {
            savedMusic = ImageAlbumCopier.copyMusic(publishModel.creativeModel.musicBuzModel)
            savedVolume = publishModel.musicVolume
        }
        savedUnSelectMusic = publishModel.creativeModel.musicBuzModel.unSelectMusic
        // Converts seconds to milliseconds, so 15 becomes 15000. onTrackAdded compares slot end
        // times against this value.
        videoDurationMs = videoLength * 1000L

        val shootMaterials = mutableListOf<ShootMaterial>()
        // Camera-layout videos use their origin file paths with zero duration and skip the track
        // scan. An empty path list falls through to the scan.
        if (publishModel.hasCameraLayoutVideo()) {
            publishModel.creativeModel.cameraLayoutModel?.originFilePaths?.forEach { path ->
                shootMaterials.add(ShootMaterial(path, 0L))
            }
            if (shootMaterials.isNotEmpty()) {
                materials = shootMaterials
                savedShouldLoop = publishModel.creativeModel.musicBuzModel.shouldMusicLoop
                return
            }
        }
        // For other videos, each slot of a track passing LJIIJJI becomes a material. Its path is
        // the resolved resource path (an empty string if unresolved) and its duration is the slot
        // length divided by 1000.
        nleModel.tracks?.forEach { track ->
            if (track.LJIIJJI()) {
                track.LJIILLIIL().forEach { slot ->
                    val path = NLESegmentVideo.LJJIIZ(slot.LJIJJLI())
                        ?.LJFF()?.LIZJ() ?: ""
                    val duration = (slot.endTime - slot.startTime) / 1000
                    shootMaterials.add(ShootMaterial(path, duration))
                }
            }
        }
        materials = shootMaterials
        savedShouldLoop = publishModel.creativeModel.musicBuzModel.shouldMusicLoop
    }

    override fun applyTracks(verifyNleEditor: NLEEditor) {
        for (track in bgmTracks) {
            // Tracks are added in the order they were captured.
            verifyNleEditor.LJIIIIZZ().addTrack(track)
        }
    }

    override fun restoreMusic(
        publishModel: VideoPublishEditModel,
        videoLengthSec: Int
    ) {
        // If nothing was captured, there is nothing to restore and reset is not called.
        if (materials.isEmpty()) return
        if (publishModel.isCurrentAutoCutMode) {
            reset()
            return
        }
        val currentMaterials = MaterialExtractor.extract(publishModel)
        if (currentMaterials.size != materials.size) {
            reset()
            return
        }
        // Materials are compared pairwise by file name. In story mode a name mismatch is tolerated
        // if both paths map through EditEffectCache to ids with equal file names.
        for ((index, current) in currentMaterials.withIndex()) {
            val saved = ListProtector.get(materials, index)
            if (LocalFile(current.path).name != LocalFile(saved.path).name) {
                if (publishModel.isStoryEditMode || publishModel.mShootWay == "story") {
                    val currentId = EditEffectCache.pathMap[current.path] ?: ""
                    val savedId = EditEffectCache.pathMap[saved.path] ?: ""
                    if (currentId.isEmpty() || savedId.isEmpty() ||
                        LocalFile(currentId).name != LocalFile(savedId).name
                    ) {
                        reset()
                        return
                    }
                } else {
                    reset()
                    return
                }
            } else if (abs(current.duration - saved.duration) > 50L) {
                reset()
                return
            }
        }

        val music = publishModel.creativeModel.musicBuzModel.extractAVMusic()
        // A placeholder music id discards the saved state. Under loop mode 2 the saved loop flag
        // is still written back.
        if (music != null && music.musicId.isPlaceholderId()) {
            reset()
            if (MusicLoopHelper.isLoopMode2()) {
                publishModel.creativeModel.musicBuzModel.shouldMusicLoop = savedShouldLoop
            }
            return
        }

        // The unselected-music record is reused only for the same creation id, with changeMaterial
        // cleared.
        if (savedUnSelectMusic?.creationId == publishModel.creationId) {
            publishModel.creativeModel.musicBuzModel.unSelectMusic =
                savedUnSelectMusic?.apply { changeMaterial = false }
        }

        savedMusic?.let { saved ->
            val hasSingleTrack = (!MusicLoopHelper.isLoopMode2() ||
                    bgmTracks.firstOrNull()?.LJIILLIIL()?.size == 1)
            if (hasSingleTrack) {
                val track = bgmTracks.firstOrNull()?.LJIILLIIL()?.firstOrNull()
                if (track != null) {
                    if (endsAtTrackEnd) {
                        // Writes the same -2 end marker that onTrackAdded accepts, then sets the
                        // audio's LJJIII value to LJIJ plus videoLengthSec.
                        track.endTime = -2L
                        val audio = NLESegmentAudio.LJ(track.LJIJJLI())
                        if (audio != null) {
                            audio.LJJIII(audio.LJIJ() + videoLengthSec)
                            // 裁剪结束点超出资源时长时截断到资源时长
                            if (audio.LJIIZILJ() > (audio.LJFF()?.duration ?: 0L)) {
                                audio.LJJIII(audio.LJFF()?.duration ?: 0L)
                                // After clamping, the slot end is rebuilt as its start plus
                                // LJIIZILJ minus LJIJ.
                                track.endTime = track.startTime + (audio.LJIIZILJ() - audio.LJIJ())
                            }
                            // The value is divided by 1000 and truncated, so 12750 gives 12.
                            saved.musicEnd = (audio.LJIIZILJ() / 1000).toInt()
                        }
                    } else {
                        val length = videoLengthSec.toLong()
                        // The slot end is lowered to length only when length is below
                        // videoDurationMs. A slot that starts at or beyond length cannot be kept,
                        // so reset is called.
                        if (length < videoDurationMs) {
                            track.endTime = length
                        }
                        if (track.startTime >= length) {
                            reset()
                            return
                        }
                        publishModel.creativeModel.musicBuzModel = saved
                        publishModel.refreshOldFieldIfNeeded()
                    }
                }
            }
            // Runs whenever savedMusic exists and no reset occurred, so the saved music replaces
            // the current music even when no slot was adjusted.
            publishModel.creativeModel.musicBuzModel = saved
            publishModel.refreshOldFieldIfNeeded()
        }

        // Volume is restored whether or not savedMusic is set.
        savedVolume?.let { volume ->
            publishModel.musicVolume = volume
        }
    }

    override fun prepareSave(publishModel: VideoPublishEditModel) {}

    override fun hasMusic(): Boolean = savedMusic != null

    override fun isMusicSaved(): Boolean = savedMusic != null

    override fun isSplitEnabled(): Boolean = false

    /**
     * savedVolume, savedUnSelectMusic and savedShouldLoop are kept across a reset.
     */
    override fun reset() {
        bgmTracks.clear()
        savedMusic = null
        endsAtTrackEnd = false
        videoDurationMs = 0L
        materials.clear()
    }

    override fun trackType(): TrackType = TrackType.AUDIO

    override fun onTrackAdded(
        track: NLETrack,
        publishModel: VideoPublishEditModel
    ) {
        // Tracks are collected only after captureState has saved music.
        if (savedMusic == null) return
        if (track.getExtra("AudioTrackType") == "BGM") {
            bgmTracks.add(NLETrack.LJI(track.deepClone()))
            // Under loop mode 2, slot timing is inspected only while the first track has exactly
            // one slot.
            if (MusicLoopHelper.isLoopMode2() &&
                bgmTracks.firstOrNull()?.LJIILLIIL()?.size != 1
            ) {
                return
            }
            val trackSlot = bgmTracks.firstOrNull()?.LJIILLIIL()?.firstOrNull()
            if (trackSlot?.LJIJJLI() != null) {
                NLESegmentAudio.LJ(trackSlot.LJIJJLI())
                    ?.LJFF()?.duration
                // A slot running from 0 to videoDurationMs, or to -2, sets endsAtTrackEnd.
                if (trackSlot.startTime == 0L &&
                    (trackSlot.endTime == videoDurationMs ||
                            trackSlot.endTime == -2L)
                ) {
                    endsAtTrackEnd = true
                }
            }
        }
    }
}
