/*
 * Room migration from schema version 4 to 5 that adds the avatar_sticker table, keyed by the pair
 * (uid, id).
 */
package app.ui;

import androidx.sqlite.db.SupportSQLiteDatabase;

import androidx.room.migration.Migration;

public final class AvatarStickerMigration extends Migration {
    public static final AvatarStickerMigration INSTANCE = new AvatarStickerMigration();

    public AvatarStickerMigration() {
        super(4, 5);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase supportDatabase) {
        // IF NOT EXISTS leaves an existing table untouched, and conversation_id is the only column
        // beside the URLs and ext that may be null among the keyed fields.
        supportDatabase.execSQL("CREATE TABLE IF NOT EXISTS avatar_sticker (uid TEXT NOT NULL, id TEXT NOT NULL, conversation_id TEXT, sticker_type INTEGER NOT NULL, low_resolution_url TEXT, mid_resolution_url TEXT, high_resolution_url TEXT, set_id INTEGER, creator_uid INTEGER, display_order INTEGER, ext TEXT, PRIMARY KEY (uid, id)); ");
    }
}
