/*
 * Declares two suspending operations on collected topics: removing one by its long id, and
 * fetching a list of them.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import com.ss.android.ugc.aweme.base.api.BaseResponse;

public interface AddYoursCollectionApi extends Operator {
    Object unCollectTopic(long j, Continuation<? super BaseResponse> continuation);

    Object getCollectionList(int i, long j, Continuation continuation);
}
