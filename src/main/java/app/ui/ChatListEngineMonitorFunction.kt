package app.ui

import com.ss.android.ugc.aweme.im.core.chatlist.api.monitor.IChatListEngineMonitor
import kotlin.jvm.functions.Function1

class ChatListEngineMonitorFunction(receiver: DmRepository) : FunctionReferenceBase(1, receiver, DmRepository::class.java, "chatListEngineExceptionFactory", "chatListEngineExceptionFactory\$im_chatlist_impl_release(Lcom/ss/android/ugc/aweme/im/core/chatlist/api/page/key/IChatListPageKey;)Lcom/ss/android/ugc/aweme/im/core/chatlist/api/monitor/IChatListEngineMonitor;", 0), Function1<Any?, IChatListEngineMonitor?> {
    /**
     * Returns the monitor only when monitoring is enabled and the key is the current page's key;
     * every other page gets null and is not monitored.
     */
    override fun invoke(pageKey: Any?): IChatListEngineMonitor? =
        if (ChatListMonitorConfig.isEnabled() && pageKey == DmRepository.currentPageKey()) ChatListEngineExceptionMonitor else null
}
