/*
 * Records a speech-detection run: a status that starts true, the fatal-error stage, the detection
 * time and two server-judgement values that stay null until set, with equality, hashing and text
 * over all five fields.
 */
package app.ui

class SpeechDetectionData {
    var status: Boolean = true

    var fatalErrorStage: String = ""

    var speechDetectionDuration: Long = 0L

    var voiceServerJudgeDuration: Long? = null

    var isVoiceServerJudgeTimeout: Boolean? = null

    override fun toString(): String {
        return "SpeechDetectionData(status=$status, fatalErrorStage=$fatalErrorStage, speechDetectionDuration=$speechDetectionDuration, voiceServerJudgeDuration=$voiceServerJudgeDuration, isVoiceServerJudgeTimeout=$isVoiceServerJudgeTimeout)"
    }

    override fun hashCode(): Int {
        var result = status.hashCode()
        result = 31 * result + fatalErrorStage.hashCode()
        result = 31 * result + speechDetectionDuration.hashCode()
        // Each nullable field adds 0 when null, and equals treats null as its own value, so an
        // unset timeout flag never matches an explicit false.
        result = 31 * result + (voiceServerJudgeDuration?.hashCode() ?: 0)
        result = 31 * result + (isVoiceServerJudgeTimeout?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SpeechDetectionData) return false

        if (status != other.status) return false
        if (fatalErrorStage != other.fatalErrorStage) return false
        if (speechDetectionDuration != other.speechDetectionDuration) return false
        if (voiceServerJudgeDuration != other.voiceServerJudgeDuration) return false
        if (isVoiceServerJudgeTimeout != other.isVoiceServerJudgeTimeout) return false

        return true
    }
}
