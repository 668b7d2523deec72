/*
 * A Room migration from schema version 1 to 2 that adds a cid text column to the showAd table;
 * existing rows get NULL.
 */
package app.ui;

import androidx.sqlite.db.SupportSQLiteDatabase;

import androidx.room.migration.Migration;

public final class ShowAdMigration1To2 extends Migration {
   public ShowAdMigration1To2() {
      super(1, 2);
   }

   @Override
   public final void migrate(SupportSQLiteDatabase database) {
      database.execSQL("ALTER TABLE showAd ADD COLUMN 'cid' VARCHAR(255)");
   }
}
