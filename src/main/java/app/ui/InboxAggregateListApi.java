/*
 * Declares one suspending fetch of the inbox aggregate list, taking boxed time bounds and an entry
 * source and returning a load state.
 */
package app.ui;

import com.ss.android.ugc.aweme.notice.repo.list.bean.InboxAggregateListResponse;

public interface InboxAggregateListApi extends Operator2 {

    Object fetchInboxAggregate(Long minTime,
                               Long maxTime,
                               String enterFrom,
                               Continuation<? super LoadState3<InboxAggregateListResponse>> continuation);
}
