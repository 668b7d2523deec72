/*
 * Bridge handler that records a visited web page in ad history when the web side calls it. It
 * builds a history entity stamped with the current time, inserts it through a lazily created
 * history holder, then logs the URL, icon, title and the holder's last timestamp.
 */
package app.ui

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.ss.android.ugc.aweme.history.model.AdWebHistoryEntity

class AdWebHistoryHandler : GetWebViewHistoryInfoMethod() {
    @Volatile
    private var adWebHistoryManager: AdHistoryHolder? = null

    // 双重检查加锁，延迟创建历史管理器
    fun historyManager(): AdHistoryHolder {
        // The volatile field is read once into a local, so the fast path returns without locking
        // once the holder exists.
        val manager = adWebHistoryManager
        if (manager != null) {
            return manager
        }
        synchronized(this) {
            // Re-reading under the lock stops two threads that both saw null from each creating a
            // holder.
            val current = adWebHistoryManager
            if (current != null) {
                return current
            }
            // The cast throws ClassCastException if the provider returns something that is not an
            // AdHistoryHolder.
            val created = HistoryManagerProvider.get() as AdHistoryHolder
            adWebHistoryManager = created
            return created
        }
    }

    override fun handle(webViewHistoryParams: WebViewHistoryParams, xBridgeStdResult: CompletionBlock, xBridgePlatformType: BridgeContext2) {
        val currentTimeMillis = System.currentTimeMillis()
        val formatTime = AdWebBarCache.formatTime(currentTimeMillis)
        // The raw time and its formatted form come from the same instant, so both fields agree.
        val entity = AdWebHistoryEntity(webViewHistoryParams.url, webViewHistoryParams.title, webViewHistoryParams.iconUrl, currentTimeMillis, formatTime, null, null, null, null, 0, null)
        historyManager().insertEntity(
            entity,
            true,
            true,
            2
        )
        // lastTimestamp is read after the insert, so the log line shows the holder state that
        // follows this entry.
        val lastTimestamp = historyManager().config().lastTimestamp
        val url = webViewHistoryParams.url
        val iconUrl = webViewHistoryParams.iconUrl
        val title = webViewHistoryParams.title
        val lazyLogger = app.ui.LogicRegistry()
        lazyLogger.log(app.ui.AdLogTags.logTag) {
            "url=$url, iconUrl=$iconUrl, title=$title, lastOpenId=$lastTimestamp"
        }
    }

}
