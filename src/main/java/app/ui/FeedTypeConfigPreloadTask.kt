/*
 * Runnable singleton that triggers the feed type config list preload through its pluggable
 * service, inside a trace section. When the service lookup returns null, nothing is preloaded.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.adapter.IFeedTypeConfigListPreload
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

/** 预加载 feed 类型配置列表，可忽略的异常会被吞掉 */
object FeedTypeConfigPreloadTask : Runnable {
    override fun run() {
        TraceLogger.begin("PreloadInInitBefore@7565.preload\$10")
        try {
            pluggableSpi(IFeedTypeConfigListPreload::class.java)?.preload()
        } catch (e: Throwable) {
            if (!ExceptionFilter.shouldHandle(e)) throw e
        }
        TraceLogger.end("PreloadInInitBefore@7565.preload\$10")
    }
}
