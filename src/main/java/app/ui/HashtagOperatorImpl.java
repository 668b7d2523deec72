/*
 * Forwards hashtag requests to the api held by its HashtagComponent, reading the api at call time.
 */
package app.ui;

import com.bytedance.android.live.base.model.HashtagResponse;

public final class HashtagOperatorImpl implements HashtagOperator {
    public final HashtagComponent hub;

    public HashtagOperatorImpl(HashtagComponent hub) {
        this.hub = hub;
    }

    @Override
    public final Object fetchHashtagList(SuspendContinuation<? super ApiResponse<HashtagResponse>> continuation) {
        return this.hub.api.fetchHashtagList(continuation);
    }

    @Override
    public final Object searchGameTag(String str, String str2, GameTagSearchCallback callback) {
        // Adds the fixed arguments 0, 50, 4L and "game_tag" to the caller's two strings and
        // callback.
        return this.hub.api.searchGameTag(str, str2, 0, 50, 4L, "game_tag", callback);
    }
}
