/*
 * Abstract base for a notice cache identified by a key and a group. It has hooks to read and
 * replace the cached data, mark everything read, remove one notice and, optionally, disable an
 * action.
 */
package app.ui;

import com.ss.android.ugc.aweme.notice.repo.list.bean.BaseNotice;
import com.ss.android.ugc.aweme.notice.repo.list.bean.NoticeDisableActionInfo;

public abstract class NoticeCache2<CACHE_DATA> {
    public final String cacheGroup;
    public final String cacheKey;
    /**
     * NoticeResponseCache's markAllRead does nothing unless this flag is true.
     */
    public boolean hasCacheData;

    public abstract CACHE_DATA getCacheData();

    public abstract void markAllRead();

    public abstract void removeNotice(BaseNotice baseNotice);

    public abstract void setCacheData(CACHE_DATA cacheData);

    public NoticeCache2(String cacheKey, String cacheGroup) {
        this.cacheKey = cacheKey;
        this.cacheGroup = cacheGroup;
    }

    public void disableAction(NoticeDisableActionInfo noticeDisableActionInfo, boolean disableAction) {
    }
}
