/*
 * Holds the recording panel's scene state as an immutable data class. Updates are made with copy,
 * as the panel's setState blocks do, and each one-shot value is wrapped in ConsumeOnce.
 */
package app.ui

import com.ss.android.ugc.aweme.audiorecord.AudioRecorderParam

/**
 * Defaults give panelState 4 and an original-sound flag of true. Wave lists start empty and the
 * play and updateVideo flags start false.
 */
data class RecordSceneStates(
    val originWavePoints: ConsumeOnce<List<Pair<Long, Float>>> = ConsumeOnce(mutableListOf()),
    val recordWavePoints: ConsumeOnce<List<Float>> = ConsumeOnce(mutableListOf()),
    val panelState: Int = 4,
    val play: ConsumeOnce<Boolean> = ConsumeOnce(false),
    val audioRecorderParam: ConsumeOnce<AudioRecorderParam> = ConsumeOnce(AudioRecorderParam()),
    val needOriginalSoundState: ConsumeOnce<Boolean> = ConsumeOnce(true),
    val updateVideo: ConsumeOnce<Boolean> = ConsumeOnce(false),
) {
    /**
     * Prints the class as AERecordSceneStates and lists every field in declaration order.
     */
    override fun toString(): String {
        return "AERecordSceneStates(originWavePoints=$originWavePoints, recordWavePoints=$recordWavePoints, " +
            "panelState=$panelState, play=$play, audioRecorderParam=$audioRecorderParam, " +
            "needOriginalSoundState=$needOriginalSoundState, updateVideo=$updateVideo)"
    }
}
