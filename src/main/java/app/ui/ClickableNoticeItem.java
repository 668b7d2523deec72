/*
 * Notice item that keeps all of the base item's setup and also turns on the relation config.
 */
package app.ui;

import com.ss.android.ugc.aweme.notice.repo.list.bean.MusNotice;

public final class ClickableNoticeItem extends NoticeItem2 {
    public ClickableNoticeItem(MusNotice notice) {
        super(notice);
        this.config.relationConfig.enabled = true;
    }
}
