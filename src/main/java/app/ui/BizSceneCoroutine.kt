/*
 * Reacts to a business-scene change: it logs the event, and for six entry scenes it runs a
 * refresh-done transition and then asks the portrait manager, if one is registered, to update for
 * that scene. Any other event only ends the trace span and returns.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.saas.host.api.im.IIMUserPortraitManager

class BizSceneCoroutine(
    private val event: EventType16,
    private val manager: MainSafeSDKManager,
) {
    suspend fun invokeSuspend() {
        TraceLogger.begin("MainSafeSDKManager@313d.onBizSceneChanged\$1")
        ConfigInitializer.getLogger().i("MainSafeSDKManager", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onBizSceneChanged: ").append(event)))
        val shouldForceUpdate: Boolean
        when (event) {
            EventType16.ENTER_SHARE_PANEL,
            EventType16.ENTER_SESSION_LIST,
            EventType16.ENTER_CHAT_ROOM,
            EventType16.ON_RECEIVE_SHARER_INFO,
            EventType16.GROUP_CHAT_RELATED,
            EventType16.LAUNCH_FROM_OUT_PUSH -> {
                // The state is read before the transition, so the check below sees the state the
                // refresh started from, not the one it produced.
                val s = manager.state
                val bool = manager.transitionTo(RefreshDoneAction(MainSafeSDKManager.extractInitResult(s), 1)) as Boolean
                // Forced only when the SDK was not yet set up before this refresh
                shouldForceUpdate = (s is InitialState || s is WaitingState) && bool
            }
            else -> {
                // The trace span must also be closed here, because this branch returns early.
                TraceLogger.end("MainSafeSDKManager@313d.onBizSceneChanged\$1")
                return
            }
        }
        ConfigInitializer.getSdk().portraitManager
        pluggableSpiForReal(IIMUserPortraitManager::class.java)?.updateForScene(shouldForceUpdate, event, ServiceLocator15.instance.current())
        TraceLogger.end("MainSafeSDKManager@313d.onBizSceneChanged\$1")
        return
    }
}
