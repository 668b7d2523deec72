/*
 * Implements EditPreviewView by turning calls into EditorOperations passed to onAction, while
 * keeping a local view of the rewind state: the current video and audio RewindTrackInfo, the
 * effects by uuid, and a ready flag. setTitle and updateProgress record a track info and request a
 * ReverseOperation, while the effect calls request inserts, updates or removals and mirror them in
 * effectMap. onModelChanged rebuilds all of this state from an NLEModel, so after a model change
 * the fields follow the model rather than earlier calls.
 */
package app.ui

import android.text.TextUtils
import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLESegmentAudio
import com.bytedance.ies.nle.editor_jni.NLESegmentTimeEffect
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.mt.protector.impl.string2number.CastFloatProtector
import com.bytedance.mt.protector.impl.string2number.CastLongProtector

class RewindTrackManager(val onAction: (EditorOperation) -> Unit) : EditPreviewView {

    /**
     * Set from the model in onModelChanged, forced by setEnabled, cleared by release, and read
     * through isReady.
     */
    var ready = false
    var videoTrack: RewindTrackInfo? = null
    var audioTrack: RewindTrackInfo? = null
    /**
     * Keyed by effect uuid: getTitle, getClipPath and selectClip add entries, setPaths removes
     * them, and onModelChanged replaces them all.
     */
    val effectMap = mutableMapOf<String, EffectInfo>()

    override fun setTitle(key: String) {
        // key becomes the rewind audio path with rotation 0, and it is recorded before the
        // ReverseOperation is requested.
        val track = RewindTrackInfo(TrackType2.AUDIO, key, 0.0f)
        audioTrack = track
        onAction.invoke(ReverseOperation(track))
    }

    override fun getTitle(params: EffectInfo): String {
        onAction.invoke(EffectTrackInserter(params))
        // The returned uuid is the same key the entry is stored under, which findClip and setPaths
        // later use.
        effectMap[params.uuid] = params
        return params.uuid
    }

    override fun setPlaying(tag: Boolean) {
        onAction.invoke(SetEnabledOperation(tag))
    }

    /**
     * effectMap is left as it is; only setPaths or the next onModelChanged changes it.
     */
    override fun release() {
        videoTrack = null
        audioTrack = null
        onAction.invoke(ClearTracksOperation())
        ready = false
    }

    override fun getStateName(key: RewindKey): String {
        onAction.invoke(RegisterKeyOperation(key))
        return key.id
    }

    /**
     * Returns the last recorded info for that type, which stays null until a call or
     * onModelChanged sets it.
     */
    override fun createPlayer(type: TrackType2): RewindTrackInfo? {
        return when (type) {
            TrackType2.AUDIO -> {
                audioTrack
            }
            TrackType2.VIDEO -> {
                videoTrack
            }
        }
    }

    override fun updateProgress(progress: Float, parent: String) {
        // progress is used as the rotation of the rewind video, and parent as its path.
        val track = RewindTrackInfo(TrackType2.VIDEO, parent, progress)
        videoTrack = track
        onAction.invoke(ReverseOperation(track))
    }

    override fun getClipPath(params: EffectInfo): String {
        onAction.invoke(EffectTrackInserter2(params))
        effectMap[params.uuid] = params
        return params.uuid
    }

    override fun selectClip(params: EffectInfo) {
        onAction.invoke(UpdateEffectOperation(params))
        effectMap[params.uuid] = params
    }

    override fun hideLoading() {
        onAction.invoke(RemoveEffectTrackOperation())
    }

    override fun onEditorChanged(mEditor: NLEEditor) {
        onModelChanged(mEditor.LJIIIIZZ())
    }

    override fun onModelChanged(nleModel: NLEModel) {
        // Entries added by earlier calls are dropped unless EffectItemCollector finds them in the
        // model.
        effectMap.clear()
        EffectItemCollector.collectEffects(nleModel).forEach {
            effectMap[it.uuid] = it
        }
        val tracks = nleModel.tracks
        val effectTracks = tracks.filter { TrackUtils2.getTrackType(it) == "TIME" }
        val effectSlots = mutableListOf<NLETrackSlot>()
        for (effectTrack in effectTracks) {
            effectSlots.addAll(effectTrack.LJIILLIIL())
        }
        for (slot in effectSlots) {
            NLESegmentTimeEffect.LIZLLL(slot.LJIJJLI())?.apply {
                val rewindTag = if (hasExtra("nleExtraEffectKey")) {
                    runCatching { getExtra("nleExtraEffectKey") }.getOrNull()
                } else {
                    null
                }
                val start = slot.startTime
                val uiEndTime = if (hasExtra("nleUIEndTime")) {
                    runCatching { getExtra("nleUIEndTime")?.let { CastLongProtector.parseLong(it) } }.getOrNull()
                } else {
                    null
                }
                val slotStart = slot.startTime
                val slotEnd = slot.endTime
            }
        }
        val rewindLogger = RewindLoggerImpl()
        var videoTrack: RewindTrackInfo? = null
        var audioTrack: RewindTrackInfo? = null
        // 同类型的倒放轨道以最后一条为准
        for (track in nleModel.tracks) {
            if (!TextUtils.isEmpty(TrackUtils2.getRewindTrackType(track))) {
                if (TrackUtils2.getRewindTrackType(track) == "VIDEO") {
                    if (!track.LJIIZILJ().isEmpty()) {
                        // Path and rotation both come from the last slot; the rotation is 0 when
                        // the extra is missing, null or not a float.
                        val path = NLESegmentVideo.LJJIIZ(track.LJIIZILJ().last().LJIJJLI()).LJFF().LIZJ()
                        val lastSlot = track.LJIIZILJ().last()
                        val rotation = if (lastSlot.hasExtra("RewindVideoRotate")) {
                            runCatching {
                                lastSlot.getExtra("RewindVideoRotate")?.let { CastFloatProtector.parseFloat(it) }
                            }.getOrNull() ?: 0f
                        } else {
                            0f
                        }
                        videoTrack = RewindTrackInfo(TrackType2.VIDEO, path, rotation)
                    } else {
                        rewindLogger.log("rewind video empty")
                    }
                }
                if (TrackUtils2.getRewindTrackType(track) == "AUDIO") {
                    if (!track.LJIIZILJ().isEmpty()) {
                        // Audio info always gets rotation 0; continue skips the empty-track log
                        // below.
                        audioTrack = RewindTrackInfo(
                            TrackType2.AUDIO,
                            NLESegmentAudio.LJ(track.LJIIZILJ().last().LJIJJLI()).LJFF().LIZJ(),
                            0f,
                        )
                        continue
                    }
                    rewindLogger.log("rewind audio empty")
                }
            }
        }

        // The locals are assigned only here, so a model with no rewind tracks resets both fields
        // to null.
        this.videoTrack = videoTrack
        this.audioTrack = audioTrack
        // 检查 ready 情况
        ready = nleModel.tracks.any { it.enable && TrackUtils2.getRewindTrackType(it) == "VIDEO" }

    }

    override val clips: List<EffectInfo>
        get() = ArrayList(effectMap.values)

    override fun findClip(key: String?): EffectInfo? {
        // A null key gives null without touching the map.
        key ?: return null
        return effectMap[key]
    }

    override val isReady: Boolean
        get() = ready

    override fun setEnabled(tag: Boolean) {
        // The forced value holds only until the next onModelChanged recomputes ready.
        ready = tag
    }

    override fun setPaths(keys: Array<out String>) {
        // The removal request goes out first, then the matching uuids leave effectMap; keys not in
        // the map are ignored.
        onAction.invoke(RemoveSlotsOperation(keys))
        keys.forEach { key ->
            if (effectMap.keys.contains(key)) {
                effectMap.remove(key)
            }
        }
    }


}
