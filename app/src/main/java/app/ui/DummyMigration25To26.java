/*
 * Room migration from schema version 25 to 26 whose only step drops dummy_migration_table. IF
 * EXISTS makes it a no-op when the table is absent.
 */
package app.ui;

import androidx.sqlite.db.SupportSQLiteDatabase;

import androidx.room.migration.Migration;

public final class DummyMigration25To26 extends Migration {

    public static final DummyMigration25To26 INSTANCE = new DummyMigration25To26();

    public DummyMigration25To26() {
        super(25, 26);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS dummy_migration_table");
    }
}
