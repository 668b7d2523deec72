package app.ui

import Y.EffectEventCollector

/**
 * Collects [dz] for [recordAbility]; the collection never completes.
 */
suspend fun InitVoiceMessageStatesKtSecondContinuation(dz: ValueState<Boolean>, recordAbility: VoiceRecordPanel) {
    TraceLogger.begin("DefaultRecordInputAbilityImpl@7bf5.initVoiceMessageStates$2")
    // No end trace follows this call, because the collection never completes.
    dz.collect(
        EffectEventCollector(
            recordAbility,
            100
        )
    )
}
