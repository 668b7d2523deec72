/*
 * Room migration from schema 9 to 10 that adds a nullable text_extras column to
 * story_thought_drafts.
 */
package app.ui;

import androidx.sqlite.db.SupportSQLiteDatabase;

import androidx.room.migration.Migration;

// Story thought draft feature: add text extras column.
public final class Migration9To10 extends Migration {
    public Migration9To10() {
        super(9, 10);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase supportDatabase) {
        // Any exception is caught and dropped, so the migration returns normally even when the
        // column already exists.
        try {
            supportDatabase.execSQL("ALTER TABLE story_thought_drafts ADD COLUMN text_extras TEXT");
        } catch (Exception ignored) {
        }
    }
}
