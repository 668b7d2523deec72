/*
 * Room migration from version 2 to 3 that adds three sticker tables: added_sticker_set keyed by
 * (uid, id), im_sticker keyed by (id, sticker_type), and favourite_sticker keyed by (uid, id,
 * sticker_type). It only creates tables and neither copies nor drops data.
 */
package app.ui;

import androidx.sqlite.db.SupportSQLiteDatabase;

import androidx.room.migration.Migration;

public final class StickerMigration2To3 extends Migration {

    public static final StickerMigration2To3 INSTANCE = new StickerMigration2To3();

    public StickerMigration2To3() {
        super(2, 3);
    }

    @Override
    public final void migrate(final SupportSQLiteDatabase db) {
        // Each table gets its own execSQL call, with one statement per call. IF NOT EXISTS leaves
        // a table that is already present, along with its rows, as it is, even if its columns
        // differ.
        db.execSQL("CREATE TABLE IF NOT EXISTS added_sticker_set (uid TEXT NOT NULL, id INTEGER NOT NULL, name TEXT, order_index INTEGER NOT NULL, description TEXT, icon_url TEXT, sticker_type INTEGER, author_uid INTEGER, author_avatar TEXT, author_name TEXT, created_time INTEGER, updated_time INTEGER, ext TEXT, PRIMARY KEY (uid, id)); ");
        db.execSQL("CREATE TABLE IF NOT EXISTS im_sticker (id TEXT NOT NULL, sticker_type INTEGER NOT NULL, low_resolution_url TEXT, mid_resolution_url TEXT, high_resolution_url TEXT, set_id INTEGER, creator_uid INTEGER, display_order INTEGER, ext TEXT, PRIMARY KEY (id, sticker_type)); ");
        db.execSQL("CREATE TABLE IF NOT EXISTS favourite_sticker (uid TEXT NOT NULL, id TEXT NOT NULL, sticker_type INTEGER NOT NULL, fav_time INTEGER NOT NULL, low_resolution_url TEXT, mid_resolution_url TEXT, high_resolution_url TEXT, set_id INTEGER, creator_uid INTEGER, display_order INTEGER, ext TEXT, PRIMARY KEY (uid, id, sticker_type)); ");
    }
}
