/*
 * Room migration from schema 8 to 9 that adds a nullable avatar_uri text column to
 * story_thought_drafts.
 */
package app.ui;

import androidx.sqlite.db.SupportSQLiteDatabase;

import androidx.room.migration.Migration;

// Story thought draft feature: add avatar URI column.
public final class Migration8To9 extends Migration {
    public Migration8To9() {
        super(8, 9);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase supportDatabase) {
        // Any exception is caught and dropped, so the migration returns normally even when the
        // column already exists.
        try {
            supportDatabase.execSQL("ALTER TABLE story_thought_drafts ADD COLUMN avatar_uri TEXT");
        } catch (Exception ignored) {
        }
    }
}
