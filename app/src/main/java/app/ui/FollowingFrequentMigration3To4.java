/*
 * Room migration from version 3 to 4 that replaces following_frequent_user with
 * following_frequent_user_new. The new table keys rows by an autoincrement id instead of the
 * composite (uid, author_id) key. Any Throwable from the SQL is caught and wrapped in a
 * Result.Failure rather than leaving the try block.
 */
package app.ui;

import kotlin.Result;
import androidx.sqlite.db.SupportSQLiteDatabase;

import androidx.room.migration.Migration;

import kotlin.Unit;

public final class FollowingFrequentMigration3To4 extends Migration {

    public FollowingFrequentMigration3To4() {
        super(3, 4);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        Object result;
        try {
            // The old table is dropped before the new one is created and no rows are copied, so
            // its existing data does not survive this step.
            database.execSQL("DROP TABLE IF EXISTS `following_frequent_user`");
            database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `following_frequent_user_new` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` TEXT NOT NULL, `author_id` TEXT NOT NULL, `status` INTEGER NOT NULL, `update_time` INTEGER NOT NULL)");
            result = Unit.INSTANCE;
            Result2.constructor_impl(result);
        } catch (Throwable throwable) {
            result = new Result.Failure(throwable);
            Result2.constructor_impl(result);
        }
        Result2.exceptionOrNull_impl(result);
    }
}
