/*
 * A function-reference object bound to a ChatListUpdaters instance that maps a page key to a
 * monitor. invoke returns ImAnalyticsTracker only when ExperimentFlagA is enabled and the argument
 * equals ChatListUpdaters.monitoredPageKey(). In every other case it returns null.
 */
package app.ui

import kotlin.jvm.internal.FunctionReferenceImpl

class ChatListEngineExceptionFactoryRef(updaters: ChatListUpdaters) : FunctionReferenceImpl(
    1,
    updaters,
    ChatListUpdaters::class.java,
    "chatListEngineExceptionFactory",
    "chatListEngineExceptionFactory\$im_chatlist_impl_release(Lcom/ss/android/ugc/aweme/im/core/chatlist/api/page/key/IChatListPageKey;)Lcom/ss/android/ugc/aweme/im/core/chatlist/api/monitor/IChatListEngineMonitor;",
    0
), (Any?) -> ImAnalyticsTracker? {
    override fun invoke(value: Any?): ImAnalyticsTracker? {
        if (!ExperimentFlagA.isEnabled()) {
            return null
        }
        return if (value == ChatListUpdaters.monitoredPageKey()) ImAnalyticsTracker else null
    }
}
