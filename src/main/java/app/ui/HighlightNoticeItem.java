/*
 * Notice item that changes only one thing from the base item: it sets needReportScene in its
 * config.
 */
package app.ui;

import com.ss.android.ugc.aweme.notice.repo.list.bean.MusNotice;

public final class HighlightNoticeItem extends NoticeItem2 {
    public HighlightNoticeItem(MusNotice notice) {
        super(notice);
        this.config.needReportScene = true;
    }
}
