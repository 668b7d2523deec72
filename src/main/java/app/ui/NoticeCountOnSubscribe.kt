/*
 * On subscribe, posts notice-count initialization to the main thread with a page size of 8; the
 * trace span covers only the posting, not the work itself.
 */
package app.ui

import com.ss.android.ugc.aweme.notice.api.bean.NoticeList

class NoticeCountOnSubscribe<T>(private val noticeList: NoticeList?) : OnSubscribeHandler {
    private val pageSize: Int = 8

    override fun subscribe(emitter: SubscriptionEmitter) {
        TraceLogger.begin("NoticeCountManager@dc34.rxInitNoticeCount$1")
        MainThreadPoster.postRunnable {
            NoticeCountManager.initNoticeCount(noticeList, pageSize, emitter as CountEmitter)
        }
        TraceLogger.end("NoticeCountManager@dc34.rxInitNoticeCount$1")
    }
}
