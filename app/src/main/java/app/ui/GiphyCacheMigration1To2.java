/*
 * Room migration from 1 to 2 that adds SOURCE to GIPHY_CACHE. Existing rows read the default 1,
 * and a table that already has SOURCE makes the ALTER fail.
 */
package app.ui;

import androidx.sqlite.db.SupportSQLiteDatabase;

import androidx.room.migration.Migration;

public final class GiphyCacheMigration1To2 extends Migration {

    public GiphyCacheMigration1To2() {
        super(1, 2);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        database.execSQL(
                "ALTER TABLE GIPHY_CACHE ADD COLUMN SOURCE INTEGER DEFAULT 1");
    }
}
