/*
 * Connects an IM logic component to login changes: it looks up the account-state component, and if
 * present, forwards every emitted login state to the component. Without that component it closes
 * the trace and returns.
 */
package app.ui

import com.bytedance.tts.pigeon.paas.components.api.BizAccountStateComponentApi
import com.bytedance.tts.pigeon.paas.components.base.PigeonIMLogicComponent

internal suspend fun imLogicCreateEventSuspendLambda(component: PigeonIMLogicComponent) {
    TraceLogger.begin("PigeonIMLogicComponent@e81b.onComponentCreateEvent\$1")
    val accountFlow =
        component.pigeon.getComponent(BizAccountStateComponentApi::class)
            ?.queryAccountState()
    if (accountFlow == null) {
        TraceLogger.end("PigeonIMLogicComponent@e81b.onComponentCreateEvent\$1")
        return
    }
    // Collects forever; the account flow never completes.
    accountFlow.collect { isLogin ->
        component.onLoginStateChanged(isLogin)
    }

}
