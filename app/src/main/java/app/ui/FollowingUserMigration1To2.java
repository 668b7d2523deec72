/*
 * Room migration from version 1 to 2 that creates following_frequent_user keyed by the composite
 * (uid, author_id), which allows one row per user and author pair. IF NOT EXISTS keeps an existing
 * table as it is. A Throwable from execSQL is caught and wrapped as a Result.Failure rather than
 * escaping the try block.
 */
package app.ui;

import kotlin.Result;
import androidx.sqlite.db.SupportSQLiteDatabase;

import androidx.room.migration.Migration;

import kotlin.Unit;

public final class FollowingUserMigration1To2 extends Migration {

    public FollowingUserMigration1To2() {
        super(1, 2);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        Object result;
        try {
            database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `following_frequent_user` (`uid` TEXT NOT NULL, `author_id` TEXT NOT NULL, `status` INTEGER NOT NULL, `update_time` INTEGER NOT NULL,  PRIMARY KEY(`uid`,`author_id`))");
            result = Unit.INSTANCE;
            Result2.constructor_impl(result);
        } catch (Throwable throwable) {
            result = new Result.Failure(throwable);
            Result2.constructor_impl(result);
        }
        Result2.exceptionOrNull_impl(result);
    }
}
