/*
 * Room migration from version 3 to 4 that only creates REPOST_DISLIKE_RECORD, keyed by AWEME_ID,
 * with REPORTED and AWEME_TYPE defaulting to 0.
 */
package app.ui;

import androidx.sqlite.db.SupportSQLiteDatabase;

import androidx.room.migration.Migration;

public final class Migration3To4 extends Migration {
    public Migration3To4() {
        super(3, 4);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        // IF NOT EXISTS keeps the migration from failing when the table is already present.
        database.execSQL(
                "CREATE TABLE IF NOT EXISTS `REPOST_DISLIKE_RECORD` (`AWEME_ID` TEXT NOT NULL, `DISLIKE_TIME` INTEGER NOT NULL, `REPORTED` INTEGER NOT NULL DEFAULT 0, `AWEME_TYPE` INTEGER NOT NULL DEFAULT 0, `USER_ID` TEXT NOT NULL, `INSERT_TIME` INTEGER NOT NULL,  PRIMARY KEY(`AWEME_ID`))"
        );
    }
}
