/*
 * Room migration from version 4 to 5 that only creates FOLLOWING_READ_RECORD, keyed by AWEME_ID
 * and without a read-time column.
 */
package app.ui;

import androidx.sqlite.db.SupportSQLiteDatabase;

import androidx.room.migration.Migration;

public final class Migration4To5 extends Migration {
    public Migration4To5() {
        super(4, 5);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        // IF NOT EXISTS leaves an existing table and its rows untouched.
        database.execSQL(
                "CREATE TABLE IF NOT EXISTS `FOLLOWING_READ_RECORD` (`AWEME_ID` TEXT NOT NULL, `REPORTED` INTEGER NOT NULL DEFAULT 0, `AWEME_TYPE` INTEGER NOT NULL DEFAULT 0, `USER_ID` TEXT NOT NULL, `INSERT_TIME` INTEGER NOT NULL,  PRIMARY KEY(`AWEME_ID`))"
        );
    }
}
