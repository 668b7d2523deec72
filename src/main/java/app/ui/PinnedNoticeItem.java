/*
 * Notice item that keeps the base setup and also sets profileNeedRecommend in its config.
 */
package app.ui;

import com.ss.android.ugc.aweme.notice.repo.list.bean.MusNotice;

public final class PinnedNoticeItem extends NoticeItem2 {
    public PinnedNoticeItem(MusNotice notice) {
        super(notice);
        this.config.profileNeedRecommend = true;
    }
}
