/*
 * Thin MusNoticeDiffItem subclass that only forwards its MusNotice to the superclass.
 */
package app.ui;

import com.ss.android.ugc.aweme.notice.repo.list.bean.MusNotice;

public final class MusNoticeItem2 extends MusNoticeDiffItem {
    public MusNoticeItem2(MusNotice musNotice) {
        super(musNotice);
    }
}
