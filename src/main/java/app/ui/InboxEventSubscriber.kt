/*
 * Routes IM SDK events to the client's inbox manager, the token refresh helper, the message puller
 * and callbacks held by the shared context. onEvent branches on the event type: business messages,
 * full database resets and pull start and finish are forwarded to the inbox manager, and init
 * state changes are mapped to numeric priority and state codes. Token-invalid events decide
 * whether to refresh the token, reconnect the WebSocket and pull messages. The context's mutable
 * timestamps, lastTokenRefreshTime and lastSyncTime, are read and updated here, so repeated events
 * inside the configured delays skip refreshes and reconnects.
 */
package app.ui

import android.os.SystemClock
import com.bytedance.ies.im.core.depend.WsDependImpl
import com.bytedance.im.core.client.configs.IMSDKInvalidTokenStatusCodeFixV2Config
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.messagelist.api.database.IAwemeDataBaseService

/**
 * 收件箱事件订阅者
 * 使用 EventListener 订阅收件箱相关事件
 */
internal class InboxEventSubscriber<T>(
    private val context: InboxEventSubscriber2,
) : EventListener23 {

    override fun onEvent(event: EventArgs48) {
        when (event) {
            is BusinessCommandMessageReceived -> {
                ImSdk.getLogger().d(TAG, "onBusinessCmdMsgReceived: type=${event.message.messageType}")

                ImSdk.getInboxManager(context.client)
                    .handleBusinessMessage(event.message)
            }
            is ChannelRange -> {
                ImSdk.getLogger().e(TAG, "onTokenInvalid: code=${event.code}, isWebSocket=${event.isWebSocket}")

                // 获取配置（带默认值回退）
                val defaultConfig = InvalidTokenConfigDefaults.DEFAULT
                // The default applies twice: it is passed to the config center, and the elvis
                // operator uses it again if the lookup returns null.
                val config = ConfigCenter.getInstance().getConfig(
                    IMSDKInvalidTokenStatusCodeFixV2Config::class.java,
                    defaultConfig,
                    "imsdk_fix_im_invalid_token_status_code_v2",
                    true
                ) ?: defaultConfig

                // A refresh runs only when the config allows it and more than
                // delayBetweenTokenRefreshes ms have passed since the last refresh. For example,
                // with a 5000 ms delay, a second event 3000 ms after the first takes the else
                // branch with refresh = false.
                if (config.shouldRefreshToken &&
                    System.currentTimeMillis() - context.lastTokenRefreshTime > config.delayBetweenTokenRefreshes) {
                    // 设置刷新状态
                    TokenRefreshHelper.setRefreshing(true)
                    // The timestamp is set before handleInvalidToken runs, so the throttle window
                    // starts even if the handler throws.
                    context.lastTokenRefreshTime = System.currentTimeMillis()
                    TokenRefreshHelper.handleInvalidToken(
                        channelType = event.channelType,
                        code = event.code,
                        isWebSocket = event.isWebSocket,
                        refresh = true
                    )
                } else {
                    // 如果不刷新令牌，重置刷新状态
                    if (config.isEnabled) TokenRefreshHelper.setRefreshing(false)
                    // Both branches report the invalid token and differ only in the refresh flag.
                    // The refreshing state is cleared only when config.isEnabled is true.
                    TokenRefreshHelper.handleInvalidToken(
                        channelType = event.channelType,
                        code = event.code,
                        isWebSocket = event.isWebSocket,
                        refresh = false
                    )
                }

                // WebSocket重连控制
                if (event.isWebSocket) {
                    // Reconnects are throttled like refreshes, but against lastSyncTime and
                    // delayBetweenWsReconnections. The timestamp is updated only after a reconnect
                    // is attempted.
                    if (config.shouldReconnectWebSocket &&
                        System.currentTimeMillis() - context.lastSyncTime > config.delayBetweenWsReconnections) {
                        (ImSdk.getWsDepend() as WsDependImpl).reconnect()
                        context.lastSyncTime = System.currentTimeMillis()
                    }
                }

                // 令牌失效后拉取消息
                val messagePuller = context.messagePuller
                if (messagePuller != null) {
                    ImSdk.getLogger().i("SDKMessagePuller", "tokenPullMessage")
                    // A pull needs a non-null puller, canPull() returning true and an available
                    // network. Otherwise the event only logs.
                    if (messagePuller.canPull()) {
                        ImSdk.getContext()
                        if (NetworkUtils.isNetworkAvailable()) {
                            ImSdk.getLogger().i("SDKMessagePuller", "tokenPullMessage real")
                            // lastPullTime uses uptimeMillis, a different clock from the
                            // currentTimeMillis values used by the throttles above.
                            messagePuller.lastPullTime = SystemClock.uptimeMillis()
                            messagePuller.getClient().getMessageModel().pullMessages(-2, 6, null)
                        }
                    }
                }
            }
            is EventAction3 -> {
                ImSdk.getLogger().i(TAG, "onFullDBDataReset")
                ImSdk.getInboxManager(context.client).onFullDbReset()
            }
            is InvalidSessionAccess -> {
                ImSdk.getLogger().i(TAG, "onInvalidSessionAccess: expected=${event.expectedUid}, actual=${event.actualUid}")
                // The callback is optional. When it is null, the event is only logged.
                context.invalidSessionCallback?.invoke(event.expectedUid, event.actualUid)
            }
            is InboxInitStateChangedEvent -> {
                ImSdk.getLogger().i(
                    TAG,
                    "onInboxInitStateChanged: inbox=${event.inbox}, state=${event.state}"
                )

                // 转换状态为优先级
                val priority = when (event.state) {
                    // Priority mapping: INITING maps to 2, FAILED to 1 and COMPLETED to 0. This
                    // when has no else, so it compiles only while it covers every InitState4
                    // value.
                    InitState4.INITING -> 2
                    InitState4.COMPLETED -> 0
                    InitState4.FAILED -> 1
                }

                // enqueue receives a lambda that builds the event, rather than a ready-made event.
                ImSdk.getInboxManager(context.client).enqueue { InboxInitStarted(inbox = event.inbox, priority = priority) }

                // 处理收件箱完成事件
                if (event.state == InitState4.COMPLETED) {
                    // Completion handling runs after the init event has been enqueued and before
                    // the state update below.
                    ImSdk.getInboxManager(context.client).onInboxCompleted(event.inbox)
                }

                // This state code differs from the priority above: INITING maps to 1 and FAILED to
                // 2, while COMPLETED is 0 in both.
                val state = when (event.state) {
                    InitState4.INITING -> 1
                    InitState4.COMPLETED -> 0
                    InitState4.FAILED -> 2
                }
                ImSdk.getInboxManager(context.client).updateInboxState(event.inbox, state)
            }
            is GlobalInitStateChangedEvent -> {
                ImSdk.getLogger().i(TAG, "onGlobalInitStateChanged: state=${event.state}")

                if (event.state == InitState4.COMPLETED) {
                    // The service lookup is nullable. If no implementation is found, both hooks
                    // are skipped; otherwise onInitCompleted runs before afterInitCompleted.
                    val migrationService = pluggableSpi(IAwemeDataBaseService::class.java)
                    migrationService?.onInitCompleted()
                    migrationService?.afterInitCompleted()
                }
            }
            is PullStarted -> {
                ImSdk.getLogger().d(TAG, "onPullStarted: inbox=${event.inbox}, reason=${event.reason}")

                // triggerParams is copied into an insertion-ordered map, and null becomes an empty
                // map. The queued event therefore holds its own copy.
                val params = LinkedHashMap(event.triggerParams.orEmpty())
                ImSdk.getInboxManager(context.client)
                    .enqueue { PullRequested(inbox = event.inbox, params = params) }
            }
            is PullCompleted -> {
                ImSdk.getLogger().d(TAG , "onPullCompleted: inbox=${event.inbox}, reason=${event.reason}, success=${event.success}, " +
                        "messageCount=${event.messageCount}, durationMs=${event.durationMs}")

                if (event.success) {
                    // Only successful pulls refresh lastPullTime. A failed pull keeps the previous
                    // value.
                    context.messagePuller?.lastPullTime = SystemClock.uptimeMillis()
                }

                val params = LinkedHashMap(event.triggerParams.orEmpty())
                ImSdk.getInboxManager(context.client)
                    .enqueue { PullFinished(inbox = event.inbox, params = params) }
            }
            is LocalPushReceived -> {
                // 无需处理
            }
        }
    }

    companion object {
        private const val TAG = "InboxEventSubscriber"
    }
}
