/*
 * Zero-argument lambda that builds following_business.db with three migrations and destructive
 * fallback. It returns null when no app context is available. It keeps no reference to the result,
 * so every invoke builds a new database object.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.feed.consume.FollowingFeedBusinessDatabase;

import kotlin.jvm.functions.Function0;

public final class FollowingBusinessDbFactory extends LambdaBase implements Function0 {

    @Override
    public final Object invoke() {
        Context context = AppContextHolder20.getContext();
        if (context == null) {
            return null;
        }
        DatabaseBuilder builder = DatabaseFactory.databaseBuilder(
                context,
                FollowingFeedBusinessDatabase.class,
                "following_business.db");
        builder.fallbackToDestructiveMigration();
        builder.addMigrations(
                FollowingFeedBusinessDatabase.MIGRATION_1_2,
                FollowingFeedBusinessDatabase.MIGRATION_2_3,
                FollowingFeedBusinessDatabase.MIGRATION_3_4);
        return builder.build();
    }

    public FollowingBusinessDbFactory() {
        super(0);
    }
}
