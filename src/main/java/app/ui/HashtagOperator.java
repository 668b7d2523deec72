/*
 * Operator interface for fetching the hashtag list and searching game tags.
 */
package app.ui;

import com.bytedance.android.live.base.model.HashtagResponse;

public interface HashtagOperator extends ApiOperator {
    Object fetchHashtagList(SuspendContinuation<? super ApiResponse<HashtagResponse>> continuation);

    Object searchGameTag(String str, String str2, GameTagSearchCallback callback);
}
