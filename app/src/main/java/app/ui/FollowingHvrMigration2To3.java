/*
 * Room migration from version 2 to 3 that adds following_hvr_user, holding uid, author_id and the
 * integer columns frequently_watch and frequently_interact under an autoincrement id. IF NOT
 * EXISTS leaves an existing table untouched. A Throwable from execSQL is caught and wrapped as a
 * Result.Failure.
 */
package app.ui;

import kotlin.Result;
import androidx.sqlite.db.SupportSQLiteDatabase;

import androidx.room.migration.Migration;

import kotlin.Unit;

public final class FollowingHvrMigration2To3 extends Migration {

    public FollowingHvrMigration2To3() {
        super(2, 3);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        Object result;
        try {
            database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `following_hvr_user` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` TEXT NOT NULL, `author_id` TEXT NOT NULL, `frequently_watch` INTEGER NOT NULL, `frequently_interact` INTEGER NOT NULL)");
            result = Unit.INSTANCE;
            Result2.constructor_impl(result);
        } catch (Throwable throwable) {
            result = new Result.Failure(throwable);
            Result2.constructor_impl(result);
        }
        Result2.exceptionOrNull_impl(result);
    }
}
