/*
 * Publishes the given auth config as the new value of the component's auth info flow, between
 * begin and end trace calls.
 */
package app.ui

import com.bytedance.tts.pigeon.paas.components.base.PigeonIMLogicComponent

class RefreshAuthInfoCoroutine(
    private val component: PigeonIMLogicComponent,
    private val authConfig: AuthConfig2,
) {
    suspend fun invokeSuspend() {
        TraceLogger.begin("PigeonIMLogicComponent@e81b.refreshPigeonAuthInfo\$2")
        component.authInfoFlow.setValue(authConfig)
        TraceLogger.end("PigeonIMLogicComponent@e81b.refreshPigeonAuthInfo\$2")
    }
}
