/*
 * Stream filter that keeps follow pairs whose user id equals the captured id; an object of any
 * other type raises ClassCastException.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.follow.FollowPair;

public final class FollowPairUserIdPredicate implements Predicate2 {

    public final long userId;

    public FollowPairUserIdPredicate(long userId) {
        this.userId = userId;
    }

    @Override
    public final boolean test(Object object) {
        long targetId = userId;
        FollowPair pair = (FollowPair) object;
        return pair.userId == targetId;
    }
}
