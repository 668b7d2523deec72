/*
 * Pushes the given flag into the component's pigeon value, between begin and end trace calls.
 */
package app.ui

import com.bytedance.tts.pigeon.paas.components.base.PigeonIMLogicComponent

class NotifyFlowCoroutine(
    private val component: PigeonIMLogicComponent,
    private val flag: Boolean,
) {
    suspend fun invokeSuspend() {
        TraceLogger.begin("PigeonIMLogicComponent@e81b.notifyFlow\$1")
        component.pigeon.setValue(flag)
        TraceLogger.end("PigeonIMLogicComponent@e81b.notifyFlow\$1")
    }
}
