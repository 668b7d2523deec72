/*
 * Room migration from schema version 6 to 7 that adds the photo_comment_sticker table, one row per
 * video_id.
 */
package app.ui;

import androidx.sqlite.db.SupportSQLiteDatabase;

import androidx.room.migration.Migration;

public final class PhotoCommentStickerMigration extends Migration {

    public static final PhotoCommentStickerMigration INSTANCE = new PhotoCommentStickerMigration();

    public PhotoCommentStickerMigration() {
        super(6, 7);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase supportDatabase) {
        // sticker_list is stored as text and expiry as an integer, and neither may be null.
        supportDatabase.execSQL("CREATE TABLE IF NOT EXISTS photo_comment_sticker (video_id INTEGER NOT NULL, sticker_list TEXT NOT NULL, expiry INTEGER NOT NULL, PRIMARY KEY (video_id));");
    }
}
