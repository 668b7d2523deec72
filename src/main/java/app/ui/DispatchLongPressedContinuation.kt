/*
 * Wraps the given keyed state in ConsumeOnce and emits it on the component's command flow, between
 * begin and end trace markers.
 */
package app.ui

import com.ss.android.ugc.gamora.recorder.toolbar.refactory.RecordToolbarLogicComponent

class DispatchLongPressedContinuation(private val component: RecordToolbarLogicComponent, private val state: KeyedState<*>) {

    suspend fun run() {
        TraceLogger.begin("RecordToolbarLogicComponent@a637.dispatchLongPressed\$1")
        component.commandFlow.emit(ConsumeOnce(state))
        TraceLogger.end("RecordToolbarLogicComponent@a637.dispatchLongPressed\$1")
    }
}
