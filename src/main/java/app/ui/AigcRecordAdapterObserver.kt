/*
 * Follows the component's record adapter to its recordingState LiveData, turns that into a shared
 * flow, and passes each value to a StateCollector built with the component and 10.
 */
package app.ui

import Y.StateCollector
import com.ss.android.ugc.gamora.recorder.sticker.aigc.AIGCGenerationComponent

internal suspend fun AigcRecordAdapterObserver(component: AIGCGenerationComponent) {
    TraceSection.begin("AIGCGenerationComponent@e333.onCreate\$2\$1")
    val recordAdapterApi = component.recordAdapterApi
    // Any null step in this chain skips collection and only closes the trace.
    if (recordAdapterApi != null) {
        val liveData = recordAdapterApi.getComponentLiveData()
        if (liveData != null) {
            val value = liveData.value
            if (value != null) {
                val liveData2 = value.recordingState
                if (liveData2 != null) {
                    val sharedFlow = toSharedFlow(liveData2)
                    sharedFlow?.collect(StateCollector(component, 10))
                }
            }
        }
    }
    TraceSection.end("AIGCGenerationComponent@e333.onCreate\$2\$1")
}
