/*
 * Function0 that returns the following-feed cache DAO from the lazily created business database,
 * or null when no database instance is available.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.consume.FollowingFeedBusinessDatabase;

import kotlin.jvm.functions.Function0;

public final class FollowingFeedCacheDaoProvider extends LambdaBase implements Function0 {
    public FollowingFeedCacheDaoProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        FollowingFeedBusinessDatabase db = FollowingFeedBusinessDatabase.instanceLazy.getValue();
        Object dao = db != null ? db.followingFeedCacheDao() : null;
        return dao;
    }
}
