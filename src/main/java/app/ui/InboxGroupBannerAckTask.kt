/*
 * Reports the recommended-group banner as read: when its view holder attaches, it sends the
 * banner's notice id to the acknowledge API with a JSON payload carrying the shown group id, all
 * inside one trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.im.saas.host.api.im.model.GroupRecShowInfo
import com.ss.android.ugc.aweme.im.saas.host.api.im.model.NoticeAckPayload
import com.ss.android.ugc.aweme.notification.banner.protocol.InboxRecommendGroupBannerAssem

class InboxGroupBannerAckTask(val assem: InboxRecommendGroupBannerAssem) {
    suspend fun onViewHolderAttachedToWindow() {
        TraceHelper.begin("InboxRecommendGroupBannerAssem@8552.onViewHolderAttachedToWindow$1")
        val payload = NoticeAckPayload(null, null, GroupRecShowInfo(assem.bannerState.showGroupId))
        AwemeDetailRepository.api().acknowledgeNoticeRead(assem.bannerState.noticeId, "inbox", 2, null, GsonHelper.toJson(payload))
        TraceHelper.end("InboxRecommendGroupBannerAssem@8552.onViewHolderAttachedToWindow$1")
    }
}
