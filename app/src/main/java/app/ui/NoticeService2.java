/*
 * Declares notice requests keyed by group and cursor: fetchNoticeItems completes through a Kotlin
 * Continuation and returns Object, while the badge, detail and page fetches each return a
 * TimerObservable.
 */
package app.ui;

import kotlin.coroutines.Continuation;

public interface NoticeService2 extends ApiOperator {
    Object fetchNoticeItems(int group, long cursor, String scene, Continuation continuation);
    TimerObservable fetchNoticeBadge(int group, long cursor);
    TimerObservable fetchNoticeDetail(int group, long cursor, String scene);
    TimerObservable fetchNoticePage(int group, int offset, int count, long cursor, String scene);
}
