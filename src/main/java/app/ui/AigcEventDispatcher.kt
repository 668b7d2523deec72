/*
 * Turns UI action events into AIGC states stored in the shared AigcStateHolder singleton. onEvent
 * picks a state for each action type and passes it to reportEvent, which writes it only while
 * AIGCEffectPathRedesignExperiment is enabled. An EffectChanged action clears the stored state
 * instead, but only when it was not cancelled and the same experiment is on.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.aigc.AigcStateHolder
import com.ss.android.ugc.aweme.shortvideo.aigc.abtest.AIGCEffectPathRedesignExperiment

class AigcEventDispatcher {
    fun onEvent(event: ActionEventHolder) {
        when (val action = event.action) {
            is StartRecordButton -> reportEvent(CountdownState(action.value))

            is RecordPageEvent -> {
                // The current state is compared by equality with newly built GenerationState() and
                // CountdownState() instances, so a match depends on how those types define equals.
                // Any other state gives a null sub-page.
                val subState = when (AigcStateHolder.getInstance().stateStore.currentState()) {
                    GenerationState() -> "generation_page"
                    CountdownState() -> "count_down_page"
                    else -> null
                }
                reportEvent(PreviewState(subState = subState, play = true))
            }

            is EffectChanged -> {
                if (!action.cancelled && AIGCEffectPathRedesignExperiment.isEnabled()) {
                    AigcStateHolder.getInstance().clearState()
                }
            }

            is ConcretePlaceholder -> {
                reportEvent(DefaultSettingMarker)
            }
        }
    }

    /**
     * Every state change from onEvent goes through this gate, so nothing is written while the
     * experiment is off.
     */
    fun reportEvent(state: AigcState) {
        if (!AIGCEffectPathRedesignExperiment.isEnabled()) {
            return
        }
        AigcStateHolder.getInstance().setState(state)
    }
}
