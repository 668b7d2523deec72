package app.ui

import com.ss.android.ugc.aweme.audiorecord.AudioRecorderParam

/**
 * @Description: 变声场景抽象的状态
 */
data class AEVoiceChangeSceneStates(
    val play: ConsumeOnce<Boolean> = ConsumeOnce(false),
    val cancelChanged: ConsumeOnce<Boolean> = ConsumeOnce(false),
    val updateRecord: ConsumeOnce<AudioRecorderParam> = ConsumeOnce(AudioRecorderParam()),
    val initRecord: ConsumeOnce<AudioRecorderParam> = ConsumeOnce(AudioRecorderParam()),
    val clickToShow: ConsumeOnce<Boolean> = ConsumeOnce(false)
)
