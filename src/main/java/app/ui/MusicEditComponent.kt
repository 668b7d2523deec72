/*
 * Music edit slot component that keeps the session's audio state in step with the editor. Syncing
 * copies each main-track segment's mute state into the multi-edit record data and clears and
 * rebinds captions before delegating to the base class. The two queries decide whether a BGM track
 * exists and whether original sound is kept, using audio state, settings and the editor's track
 * model, and volume changes are forwarded to the audio effect controller.
 */
package app.ui

import com.ss.android.ugc.aweme.services.video.VEVolumeChangeOp
import com.ss.android.ugc.gamora.editor.services.IMusicEditService

class MusicEditComponent(
    scene: SceneHost6,
    owner: DiContainer
) : EditComponentBase(scene, owner) {
    /**
     * Looked up from the current ServiceLocator30 through the deferred factory; the value may be
     * null, which the advanced-draft sync path turns into an exception via requireNotNull.
     */
    private val musicEditServiceLazy: DeferredValue2<IMusicEditService?> = LazyFactory2.create {
        ServiceLocator30.current().musicEditService
    }

    /**
     * 同步多段录制数据中每个分段的静音状态
     */
    override fun syncAudioTracksToRecordData(requestId: String) {
        if (audioState().editorProModel.isAdvancedEditDraft) {
            val sessionData = editorScene().sessionData()
            val model = sessionData.value as? NleVideoEditor
            if (model != null) {
                val editor = model.getPlayer()
                if (editor != null) {
                    val editorProModel = audioState().editorProModel
                    // 同步当前多合一编辑相册中，记录每个分段的原音否静音状态
                    editorProModel.setHasAudioInAdvanceEdit(
                        requireNotNull(musicEditServiceLazy.value).hasAudioInEditor(editor)
                    )
                    // Slots are matched to segmentDataList by position; getOrNull skips slots with
                    // no record, e.g. three slots and two records leave the third slot untouched.
                    var index = 0
                    for (slot in editor.nleEditor.getModel().mainTrack.slots) {
                        val currentIndex = index++
                        val sessionStore = audioState().curMultiEditVideoRecordData
                        val item = sessionStore?.segmentDataList?.getOrNull(currentIndex)
                        if (item != null) {
                            val volume = TimelineQueries.getSegmentVolume(
                                slot.segment
                            )
                            // Only an exact volume of 0f counts as muted; 0.01f leaves the segment
                            // unmuted.
                            item.isMute = volume == 0f
                        }
                    }
                }
            }
        }

        val musicEdit = musicEditServiceLazy.value
        // Captions are cleared and rebound to the current NLE model, which may be null, only when
        // the service asks for audio sync and a caption exists.
        if (musicEdit != null && musicEdit.shouldSyncAudio(audioState())) {
            val captionRecord = captionRecord()
            if (captionRecord != null && captionRecord.hasCaption()) {
                val currentRecord = captionRecord()
                if (currentRecord != null) {
                    currentRecord.clearCaption()

                    val nleModel = editorScene().sessionData().value?.toNleModel()
                    currentRecord.bindModel(nleModel)
                }
            }
        }

        // The base sync runs after both local steps.
        super.syncAudioTracksToRecordData(requestId)
    }

    /**
     * 检查是否有 bgm 音轨
     */
    override fun hasBgmTrack(): Boolean {
        // When this setting is positive only audio state is consulted; otherwise the editor's
        // tracks are scanned, and a missing editor gives false.
        return if ((LazySetting3710.value.value as Number).toInt() > 0) {
            // 多合一若有音乐直接返回
            (audioState().hasMusic() ||
                    audioState().musicId != null)
        } else {
            if (MoreThanMusicTrackSetting.isEnabled()) {
                val editor = editorScene().sessionData().value?.toPlayer()
                // Extended match: AudioTrackType exactly "BGM", or biz_extra_type equal to "BGM"
                // ignoring case, so "bgm" also counts.
                editor != null && editor.nleEditor.getModel().tracks.firstOrNull {
                    val trackType = it.getExtra("AudioTrackType")
                    "BGM" == trackType || "BGM".equals(it.getExtra("biz_extra_type"), true)
                } != null
            } else {
                val session = editorScene().sessionData().value?.toPlayer()
                session != null && session.nleEditor.getModel().tracks.firstOrNull { track ->
                    val trackType = track.getExtra("AudioTrackType")
                    "BGM" == trackType
                } != null
            }
        }
    }

    /**
     * 是否保留原音
     */
    override fun shouldKeepOriginalSound(): Boolean {
        val cutSameOrAutoSession = if (OkAutoTestSetting.isEnabled()) {
            editorScene().sessionData().value?.toNleModel()
        } else {
            null
        }

        // Template sessions use isOriginalSoundAllowed alone; others also require the recorder
        // parameter not to turn original sound off, with a missing parameter counting as keep.
        val keepOriginSound = if (cutSameOrAutoSession != null &&
            cutSameOrAutoSession.isCutSameOrAutoTemplate()
        ) {
            isOriginalSoundAllowed()
        } else {
            if (isOriginalSoundAllowed()) {
                audioState().veAudioRecorderParam?.needOriginalSound != false
            } else {
                false
            }
        }

        val videoCount = audioState().creativeModel.albumModel.videoCount
        val photoCount = audioState().creativeModel.albumModel.photoCount

        if (OkAutoTestSetting.isEnabled()) {
            val cutSame = editorScene().sessionData().value?.toNleModel()
            if (cutSame != null && cutSame.isCutSameOrAutoTemplate()) {
                return keepOriginSound
            }
        }
        // Album check: with no videos and no photos the result stands; otherwise at least one
        // video is needed, e.g. zero videos and three photos give false.
        return if (videoCount == 0 && photoCount == 0) {
            keepOriginSound
        } else {
            keepOriginSound && videoCount != 0
        }
    }

    override fun onVolumeChanged(change: VEVolumeChangeOp) {
        requireEditorData().applyVolume(change)
    }

    private fun requireEditorData(): AudioEffectController {
        // Throws if the scene has no audio effect controller, so a volume change fails rather than
        // being dropped.
        return requireNotNull(editorScene().getAudioEffectController())
    }
}
