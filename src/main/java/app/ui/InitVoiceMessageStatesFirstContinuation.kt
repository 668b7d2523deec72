/*
 * Merges a record panel's audio and media states through a transform and passes each combined
 * value to an effect collector tagged 99.
 */
package app.ui

import Y.EffectEventCollector

/**
 * Combines the audio and media states of [recordAbility] and collects the result.
 */
suspend fun InitVoiceMessageStatesKtFirstContinuation(recordAbility: VoiceRecordPanel) {
    TraceLogger.begin("DefaultRecordInputAbilityImpl@7bf5.initVoiceMessageStates$1")
    val audioState = recordAbility.audioState
    val mediaState = recordAbility.mediaState
    val transform = VoiceMessageStateLambda()

    val merged = CombinedFlow(audioState, mediaState, transform)
    merged.collect(
        EffectEventCollector(
            recordAbility, 99
        )
    )
    // Reached only once collect returns, which happens when the merged flow completes.
    TraceLogger.end("DefaultRecordInputAbilityImpl@7bf5.initVoiceMessageStates$1")
}
