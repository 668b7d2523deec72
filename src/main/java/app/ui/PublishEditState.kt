/*
 * Takes a snapshot of a VideoPublishEditModel's recording, audio and music settings so a later
 * comparison can tell whether editing changed anything. getData copies the model's values into the
 * fields. hasChanged then checks the same model fields against them in a fixed order and stops at
 * the first difference. hasAudioChangeInEditorPro is set from outside and cleared by every
 * hasChanged call, so getData must run before hasChanged for the comparison to be meaningful.
 */
package app.ui

import com.ss.android.ugc.aweme.audiorecord.AudioRecorderParam
import com.ss.android.ugc.aweme.creative.model.edit.multiedit.MultiEditVideoRecordData
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import java.io.Serializable

/**
 * 编辑状态快照
 * 通过与 VideoPublishEditModel 比较来判断编辑内容是否有变化
 */
class PublishEditState : Serializable {
    // 音频录制参数
    var audioRecordParam: AudioRecorderParam? = null

    // 多段视频编辑记录
    var editRecordData: MultiEditVideoRecordData? = null

    // 原始音频音量
    var voiceVolume: Float = 0f

    // 录制开始和结束时间
    var recordStartTime: Long = 0
    var recordEndTime: Long = 0

    // 编辑器（editor pro）中是否有音频变化
    var hasAudioChangeInEditorPro: Boolean = false

    // ====== 音乐编辑状态 ======
    var musicStartTime: Int = 0
    var musicEndTime: Int = 0
    var musicVolume: Float = 0f

    // 最后一次 NLE 数据
    var lastNle: String = ""

    // 音乐 ID
    var musicId: String = ""

    /**
     * 从 VideoPublishEditModel 获取编辑数据
     */
    fun getData(model: VideoPublishEditModel) {
        // 音频录制参数
        audioRecordParam = if (model.veAudioRecorderParam == null) {
            null
        } else {
            // An existing parameter object is reused and overwritten through copyFrom instead of
            // being replaced, so only the first snapshot that has a recorder parameter allocates
            // one.
            if (audioRecordParam == null) {
                audioRecordParam = AudioRecorderParam()
            }
            audioRecordParam?.copyFrom(model.veAudioRecorderParam)
            audioRecordParam
        }

        // 多段视频编辑记录
        editRecordData = model.multiEditVideoRecordData?.curMultiEditVideoRecordData?.cloneSegmentDataList()

        // 录制时间
        recordStartTime = model.multiEditVideoRecordData?.curMultiEditVideoRecordData?.startTime ?: 0
        // Without a current multi-edit record, both times stay 0 and editRecordData is null;
        // hasChanged uses that null to treat a record appearing later as a change.
        recordEndTime = model.multiEditVideoRecordData?.curMultiEditVideoRecordData?.endTime ?: 0

        // 音量
        voiceVolume = model.voiceVolume

        // NLE 数据
        lastNle = model.nleData ?: ""

        // ====== 音乐数据 ======
        musicId = model.musicId ?: ""
        musicStartTime = model.mMusicStart
        musicEndTime = model.mMusicEnd
        musicVolume = model.musicVolume
    }

    /**
     * 比较当前编辑状态与之前保存的状态是否有变化
     * 调用后 hasAudioChangeInEditorPro 会被重置
     */
    fun hasChanged(model: VideoPublishEditModel): Boolean {
        // Each check leaves the run block with true at the first difference. A record present now
        // but absent in the snapshot counts as a change; when one was saved, isEqual receives the
        // current record, which may be null.
        return run {
            // 检查录制视频是否变化
            if (editRecordData == null &&
                model.multiEditVideoRecordData?.curMultiEditVideoRecordData != null
            ) {
                return@run true
            }
            if (editRecordData != null &&
                !editRecordData!!.isEqual(model.multiEditVideoRecordData?.curMultiEditVideoRecordData)
            ) {
                return@run true
            }

            // 检查录制时间范围是否变化（两边都没有录制记录时不比较）
            if (editRecordData != null) {
                // Times are compared only when a record was saved, for example a saved start and
                // end of 0 and 5000 against a current 0 and 6000 returns true.
                if (recordStartTime != (model.multiEditVideoRecordData?.curMultiEditVideoRecordData?.startTime ?: 0)) {
                    return@run true
                }
                if (recordEndTime != (model.multiEditVideoRecordData?.curMultiEditVideoRecordData?.endTime ?: 0)) {
                    return@run true
                }
            }

            // 检查音频录制参数是否变化
            if (audioRecordParam != null || model.veAudioRecorderParam != null) {
                val veParam = model.veAudioRecorderParam
                // A recorded-volume difference counts only when both sides have a recording;
                // otherwise hasChange decides, called on whichever side is non-null.
                if (audioRecordParam?.hasRecord() == true &&
                    veParam?.hasRecord() == true &&
                    audioRecordParam?.recordVolume != veParam.recordVolume
                ) {
                    return@run true
                }
                if (if (audioRecordParam == null) {
                        model.veAudioRecorderParam?.hasChange(audioRecordParam, true) ?: false
                    } else {
                        audioRecordParam?.hasChange(
                            model.veAudioRecorderParam,
                            true
                        ) ?: false
                    }
                ) {
                    return@run true
                }
            }

            // 检查原始音频音量是否变化
            if (model.hasOriginalAudio(false) && voiceVolume != model.voiceVolume) {
                return@run true
            }

            // 检查编辑器音频变化
            if (hasAudioChangeInEditorPro) {
                return@run true
            }

            // 检查音乐是否有变化
            if (hasMusicChange(model)) {
                return@run true
            }

            false
        }.also {
            // Runs however the run block finished, including every early return@run.
            hasAudioChangeInEditorPro = false
        }
    }

    /**
     * 检查音乐编辑状态（音乐 ID、起止时间、音量）是否有变化
     */
    fun hasMusicChange(model: VideoPublishEditModel): Boolean {
        // A null music ID is treated as empty, matching how getData stores it, so null against an
        // empty ID is no change; times and the float volume must match exactly.
        val currentMusicId = model.musicId ?: ""
        return (musicId != currentMusicId) ||
            (musicStartTime != model.mMusicStart) ||
            (musicEndTime != model.mMusicEnd) ||
            (musicVolume != model.musicVolume)
    }
}
