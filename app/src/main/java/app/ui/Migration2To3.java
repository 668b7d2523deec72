/*
 * Room migration from schema version 2 to 3. It adds AWEME_TYPE to AWEME_READ_RECORD and rebuilds
 * that table with a composite (AWEME_ID, SCENE) primary key by copying, dropping and renaming. It
 * also creates the two FRIENDS_* tables, and its statements depend on running in this order.
 */
package app.ui;

import androidx.sqlite.db.SupportSQLiteDatabase;

import androidx.room.migration.Migration;

public final class Migration2To3 extends Migration {
    public Migration2To3() {
        // Room runs migrate only when opening a database at version 2 that must reach version 3.
        super(2, 3);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        // The column is added first so the copy below can select AWEME_TYPE from the old table;
        // existing rows get 0.
        database.execSQL(
                "ALTER TABLE `AWEME_READ_RECORD` ADD COLUMN `AWEME_TYPE` INTEGER NOT NULL DEFAULT 0"
        );
        // SQLite cannot change a table's primary key in place, so a new table with the composite
        // key is created and filled instead.
        database.execSQL(
                "CREATE TABLE IF NOT EXISTS `NEW_AWEME_READ_RECORD` (`AWEME_ID` TEXT NOT NULL, `READ_TIME` INTEGER NOT NULL, `PAGE_TYPE` INTEGER NOT NULL, `REPORTED` INTEGER NOT NULL DEFAULT 0, `AWEME_TYPE` INTEGER NOT NULL DEFAULT 0, `USER_ID` TEXT NOT NULL, `INSERT_TIME` INTEGER NOT NULL, `SCENE` INTEGER NOT NULL,  PRIMARY KEY(`AWEME_ID`, `SCENE`))"
        );
        database.execSQL(
                "INSERT INTO NEW_AWEME_READ_RECORD (AWEME_ID, READ_TIME, PAGE_TYPE, REPORTED, USER_ID, READ_TIME, INSERT_TIME, SCENE, AWEME_TYPE) SELECT AWEME_ID, READ_TIME, PAGE_TYPE, REPORTED, USER_ID, READ_TIME, INSERT_TIME, SCENE, AWEME_TYPE FROM AWEME_READ_RECORD"
        );
        // The old table must be dropped before the rename, because until then its name is still
        // taken.
        database.execSQL("DROP TABLE AWEME_READ_RECORD");
        database.execSQL(
                "ALTER TABLE NEW_AWEME_READ_RECORD RENAME TO AWEME_READ_RECORD"
        );
        database.execSQL(
                "CREATE TABLE IF NOT EXISTS `FRIENDS_RED_DOT_RECORD` (`AWEME_ID` TEXT NOT NULL, `READ_TIME` INTEGER NOT NULL, `REPORTED` INTEGER NOT NULL DEFAULT 0, `AWEME_TYPE` INTEGER NOT NULL DEFAULT 0, `USER_ID` TEXT NOT NULL, `INSERT_TIME` INTEGER NOT NULL,  PRIMARY KEY(`AWEME_ID`))"
        );
        database.execSQL(
                "CREATE TABLE IF NOT EXISTS `FRIENDS_UNREAD_RECORD` (`AWEME_ID` TEXT NOT NULL, `READ_TIME` INTEGER NOT NULL, `REPORTED` INTEGER NOT NULL DEFAULT 0, `AWEME_TYPE` INTEGER NOT NULL DEFAULT 0, `USER_ID` TEXT NOT NULL, `INSERT_TIME` INTEGER NOT NULL,  PRIMARY KEY(`AWEME_ID`))"
        );
    }
}
