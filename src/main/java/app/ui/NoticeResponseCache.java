/*
 * Notice cache whose data is a single CreatorNoticeResponse. Each operation covers both its
 * notices list and its extraList, delegates the per-list work to NoticeListUtils and stores the
 * returned lists back. markAllRead also zeroes the unread count of every tab model. setCacheData
 * must be given a CreatorNoticeResponse or null.
 */
package app.ui;

import com.ss.android.ugc.aweme.notice.repo.list.bean.BaseNotice;
import com.ss.android.ugc.aweme.notice.repo.list.bean.NoticeDisableActionInfo;
import com.ss.android.ugc.aweme.notification.creator.model.response.CreatorNoticeResponse;
import com.ss.android.ugc.aweme.notification.creator.model.response.NoticeTabModel;

import java.util.Iterator;
import java.util.List;

public final class NoticeResponseCache extends NoticeCache2 {
    public CreatorNoticeResponse creatorNoticeResponse;

    @Override
    public final Object getCacheData() {
        return this.creatorNoticeResponse;
    }

    @Override
    public final void markAllRead() {
        // Acts only when the inherited hasCacheData flag is set, even if a response is stored.
        if (this.hasCacheData) {
            CreatorNoticeResponse creatorNoticeResponse = this.creatorNoticeResponse;
            // When there is no response, null lists are passed to NoticeListUtils rather than the
            // calls being skipped.
            NoticeListUtils.markNoticesRead(creatorNoticeResponse != null ? creatorNoticeResponse.notices : null);
            CreatorNoticeResponse creatorNoticeResponse2 = this.creatorNoticeResponse;
            NoticeListUtils.markNoticesRead(creatorNoticeResponse2 != null ? creatorNoticeResponse2.extraList : null);
            CreatorNoticeResponse creatorNoticeResponse3 = this.creatorNoticeResponse;
            if (creatorNoticeResponse3 != null) {
                List<NoticeTabModel> tabDataModel = creatorNoticeResponse3.tabDataModel;
                if (tabDataModel != null) {
                    Iterator<NoticeTabModel> it = tabDataModel.iterator();
                    while (it.hasNext()) {
                        // Counts are zeroed in place on the cached tab models, so anyone holding
                        // those models sees the change.
                        it.next().unReadCount = 0;
                    }
                }
            }
        }
    }

    @Override
    public final void setCacheData(Object cacheData) {
        // Any other type throws ClassCastException here, and null clears the cached response.
        this.creatorNoticeResponse = (CreatorNoticeResponse) cacheData;
    }

    @Override
    public final void disableAction(NoticeDisableActionInfo noticeDisableActionInfo, boolean disableAction) {
        CreatorNoticeResponse creatorNoticeResponse = this.creatorNoticeResponse;
        if (creatorNoticeResponse != null) {
            List notices = creatorNoticeResponse.notices;
            // The returned list replaces the cached one, so the helper's result becomes the cache
            // content. A null list stays null.
            creatorNoticeResponse.notices = notices != null ? NoticeListUtils.disableAction(notices, noticeDisableActionInfo, disableAction) : null;
        }
        CreatorNoticeResponse creatorNoticeResponse2 = this.creatorNoticeResponse;
        if (creatorNoticeResponse2 != null) {
            List extraList = creatorNoticeResponse2.extraList;
            creatorNoticeResponse2.extraList = extraList != null ? NoticeListUtils.disableAction(extraList, noticeDisableActionInfo, disableAction) : null;
        }
    }

    @Override
    public final void removeNotice(BaseNotice baseNotice) {
        CreatorNoticeResponse creatorNoticeResponse = this.creatorNoticeResponse;
        if (creatorNoticeResponse != null) {
            List notices = creatorNoticeResponse.notices;
            // Follows the same pattern as disableAction: each non-null list is replaced by the
            // helper's result, and a missing response leaves nothing to change.
            creatorNoticeResponse.notices = notices != null ? NoticeListUtils.removeNotice(notices, baseNotice) : null;
        }
        CreatorNoticeResponse creatorNoticeResponse2 = this.creatorNoticeResponse;
        if (creatorNoticeResponse2 != null) {
            List extraList = creatorNoticeResponse2.extraList;
            creatorNoticeResponse2.extraList = extraList != null ? NoticeListUtils.removeNotice(extraList, baseNotice) : null;
        }
    }

    public NoticeResponseCache(String cacheKey, String cacheGroup) {
        super(cacheKey, cacheGroup);
    }
}
