/*
 * Room migration from schema version 5 to 6 that adds the ai_self_sticker table, keyed by the pair
 * (uid, id).
 */
package app.ui;

import androidx.sqlite.db.SupportSQLiteDatabase;

import androidx.room.migration.Migration;

public final class AiSelfStickerMigration extends Migration {

    public static final AiSelfStickerMigration INSTANCE = new AiSelfStickerMigration();

    public AiSelfStickerMigration() {
        super(5, 6);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase supportDatabase) {
        // IF NOT EXISTS makes this a no-op when the table is already there, and last_sent_time
        // falls back to 0 when an insert leaves it out.
        supportDatabase.execSQL("CREATE TABLE IF NOT EXISTS ai_self_sticker (uid TEXT NOT NULL, id TEXT NOT NULL, last_sent_time INTEGER NOT NULL DEFAULT 0, sticker_type INTEGER NOT NULL, low_resolution_url TEXT, mid_resolution_url TEXT, high_resolution_url TEXT, set_id INTEGER, creator_uid INTEGER, display_order INTEGER, ext TEXT, PRIMARY KEY (uid, id)); ");
    }
}
