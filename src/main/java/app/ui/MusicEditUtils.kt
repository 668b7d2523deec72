/*
 * Answers music questions about an edit model and its NLE timeline. It works out whether usable
 * music exists, and builds a MultiMusicEditStruct by pairing music-track slots with the music list
 * by position. It also counts slots by track kind, finds the video slot at a time, tests music
 * slots against a predicate, and decides whether music must be replaced. The functions keep no
 * state; several share EditModelChecks.findMusicTrack and MusicIdUtils2.getMusicList as their
 * sources.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLESegmentAudio
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.creative.model.music.MusicBuzModel
import com.ss.android.ugc.aweme.music.model.MusicBeanUtilKt
import com.ss.android.ugc.aweme.services.edit.MultiMusicEditStruct
import com.ss.android.ugc.aweme.services.edit.MultiMusicFusionType
import com.ss.android.ugc.aweme.services.edit.MusicInfoStruct
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

object MusicEditUtils {
    fun hasValidMusic(editorContext: EditorContext2?, videoPublishEditModel: VideoPublishEditModel?): Boolean {
        // A model flagged as music-replace-shoot always counts as having music. Otherwise matching
        // music in the model decides. Failing that, when a context is given, the track from
        // TrackTypeResolver decides by whether it has segments.
        if (videoPublishEditModel == null || !PublishEditUtils2.isMusicReplaceShoot(videoPublishEditModel)) {
            val hasMatchingMusic = EditModelChecks.hasMatchingMusic(videoPublishEditModel, false)
            return if (editorContext != null && !hasMatchingMusic) {
                EditModelChecks.hasSegments(TrackTypeResolver.getTrack(editorContext))
            } else hasMatchingMusic
        }
        return true
    }

    fun buildMultiMusicStruct(nleModel: NLEModel, musicBuzModel: MusicBuzModel?): MultiMusicEditStruct? {
        val track = EditModelChecks.findMusicTrack(nleModel) ?: return null
        val slots = track.LJIIZILJ()
        // An existing but empty music track gives a struct with an empty list rather than null.
        if (slots.isEmpty()) {
            return MultiMusicEditStruct(emptyList(), MultiMusicFusionType.MULTI_MUSIC_FUSION_TYPE_EDITOR_PRO.value)
        }
        val musicList = MusicIdUtils2.getMusicList(musicBuzModel)
        // Music entries pair with slots by position, so any count mismatch makes the pairing
        // impossible and returns null.
        if (musicList.size != slots.size) {
            return null
        }
        val arrayList = ArrayList<MusicInfoStruct>()
        for ((index, slot) in slots.withIndex()) {
            // Skipped slots still advance the index, so music pairing keeps the original
            // positions. The position indices set afterwards are compact: if only slots 0 and 2
            // are kept, they get 0 and 1.
            if (!TimelineQueries.isMutedByAlgorithm(slot)) {
                val audio = NLESegmentAudio.LJ(slot.LJIJJLI())
                val musicBuzModel2 = ListProtector.get(musicList, index) as MusicBuzModel
                // The end is the slot duration plus the audio's LJIJ offset. For duration 5000 and
                // LJIJ 1000, trimStart is 1000 and trimEnd is 6000, both clamped through
                // toIntClamped.
                val endTime = slot.getDuration() + (if (audio != null) audio.LJIJ() else 0L)
                val musicId = musicBuzModel2.music?.let { MusicBeanUtilKt.getMusicId(it) }
                val trimStart = if (audio != null) TimelineQueries.toIntClamped(audio.LJIJ()).toInt() else 0
                val trimEnd = TimelineQueries.toIntClamped(endTime).toInt()
                val startMs = TimelineQueries.toIntClamped(slot.getStartTime()).toInt()
                val music = musicBuzModel2.music
                // The fourth argument is audio.LJIJI() times 50, so 2 gives 100.0. The last flag
                // is true only for present music that is not unlimited.
                arrayList.add(MusicInfoStruct(musicId, null, null, audio!!.LJIJI().toDouble() * 50.0, trimStart, trimEnd, startMs, music != null && !music.isUnlimitedMusic))
            }
        }
        for ((i, musicInfoStruct) in arrayList.withIndex()) {
            musicInfoStruct.setMusicPositionIndex(i)
        }
        // If every slot was muted by algorithm, no struct is returned.
        if (arrayList.isEmpty()) {
            return null
        }
        return MultiMusicEditStruct(arrayList, MultiMusicFusionType.MULTI_MUSIC_FUSION_TYPE_EDITOR_PRO.value)
    }

    /**
     * The first count covers slots on video or editor-music tracks. The second covers slots on
     * effect or filter tracks; slots on any other track are not counted.
     */
    fun countMusicSlots(nleModel: NLEModel): kotlin.Pair<Int, Int> {
        var i = 0
        var i2 = 0
        for (track in nleModel.getTracks()) {
            if (TimelineQueries.isVideoTrack(track) || TimelineQueries.isEditorMusicTrack(track)) {
                i += track.LJIILLIIL().size
            } else {
                if (TimelineQueries.isEffectTrack(track) || TimelineQueries.isFilterTrack(track)) {
                    i2 += track.LJIILLIIL().size
                }
            }
        }
        return Pair(i, i2)
    }

    /**
     * Returns the video track's LJIILL value for the chosen slot, or null when there is no video
     * track. The first pass looks for a slot where start <= time < end.
     */
    fun findSlotIndexAtTime(time: Long, editorContext: EditorContext2): Int? {
        var slot: NLETrackSlot? = null
        val track = ClipPredicate.findVideoTrack(editorContext)
        if (track != null) {
            val slots = track.LJIIZILJ()
            val iterator = slots.iterator()
            while (true) {
                if (!iterator.hasNext()) {
                    slot = null
                    break
                }
                slot = iterator.next()
                if (time >= slot!!.getStartTime() && time < slot.getEndTime()) {
                    break
                }
            }
            // No slot covers the time: take the nearest one before it, or the first/last slot at the edges.
            if (slot == null) {
                var i = 0
                while (i < slots.size) {
                    // With slots [0,1000) and [2000,3000), time 1500 passes slot 0 and stops
                    // before slot 1, choosing slot 0. A time before 0 chooses the first slot; a
                    // time at or after 3000 chooses the last.
                    if (time < slots.get(i).getStartTime()) {
                        if (i > 0) {
                            slot = slots.get(i - 1)
                        } else {
                            slot = slots.get(i)
                        }
                        break
                    }
                    if (time >= slots.get(i).getEndTime()) {
                        if (i == slots.size - 1) {
                            slot = slots.get(i)
                            break
                        }
                        i++
                    }
                }
            }
            return track.LJIILL(slot)
        }
        return null
    }

    /**
     * Returns false when there is no music track, and otherwise true if at least one of its slots
     * satisfies the predicate.
     */
    fun hasMatchingSlot(nleModel: NLEModel, predicate: (NLETrackSlot) -> Boolean): Boolean {
        val track = EditModelChecks.findMusicTrack(nleModel) ?: return false
        val slots = track.LJIILLIIL()
        val arrayList = ArrayList<NLETrackSlot>()
        for (element in slots) {
            if (predicate(element)) {
                arrayList.add(element)
            }
        }
        return arrayList.isNotEmpty()
    }

    /**
     * Stripped music entries are ignored. A single remaining entry needs replacing only when its
     * id differs from originalMusicId. Two or more always need it. forceReplace counts only when
     * at least one unstripped entry remains and the model is ready.
     */
    fun needsMusicReplace(model: VideoPublishEditModel?, originalMusicId: String?, forceReplace: Boolean): Boolean {
        if (!EditModelChecks.isModelReady(model, null, false)) {
            return false
        }
        val activeMusicList = model?.creativeModel?.musicBuzModel?.let { MusicIdUtils2.getMusicList(it) } ?: return false
        val filtered = activeMusicList.filterNot { it.stripMusicModel?.strippedMusic == true }
        if (filtered.isEmpty()) return false
        return when {
            forceReplace -> true
            filtered.size == 1 -> MusicIdUtils2.getMusicIdOf(filtered.first()) != originalMusicId
            filtered.size > 1 -> true
            else -> false
        }
    }
}
