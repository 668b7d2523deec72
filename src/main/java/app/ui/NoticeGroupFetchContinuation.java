/*
 * Continuation object for fetchNoticeByGroup: invokeSuspend keeps the value it is resumed with,
 * sets the top bit of label and calls fetchNoticeItems on the held NoticeItemsRepository again
 * with itself as the continuation. The call is wrapped in a named TraceSection, and the
 * repository's return value is passed straight back.
 */
package app.ui;

import X._03KS;
import X._03Yr;
import X._0myo;

@_0myo(
        c = "com.ss.android.ugc.aweme.notification.open.component.NoticeComponentDataRepository",
        f = "NoticeComponentDataRepository.kt",
        l = 39,
        m = "fetchNoticeByGroup"
)
public final class NoticeGroupFetchContinuation extends _03Yr {
    public int group;
    public Object result;
    public final NoticeItemsRepository repository;
    public int label;

    public NoticeGroupFetchContinuation(NoticeItemsRepository noticeItemsRepository, _03KS<? super NoticeGroupFetchContinuation> continuation) {
        super((_03KS) continuation);
        this.repository = noticeItemsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("NoticeComponentDataRepository@c20c.fetchNoticeByGroup$1");
        // Stored before re-entering the fetch so the repository can read the resumed value from
        // this object.
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only bit 31 and keeps the low bits; e.g. a label of 1
        // becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        // Passes fixed arguments 0, false and null, with this object as the last argument.
        Object fetchNoticeItems = repository.fetchNoticeItems(0, false, null, this);
        TraceSection.end("NoticeComponentDataRepository@c20c.fetchNoticeByGroup$1");
        return fetchNoticeItems;
    }
}
