/*
 * Reads and writes the image_live_photo_info table, which maps image file paths to an
 * is_live_photo integer. getLivePhotoMap loads every row into a HashMap keyed by path, and
 * insertLivePhoto adds or replaces one row. Both get a database from the lazily created helper and
 * log failures with the LivePhoto tag. Both close whatever they opened on every exit path.
 */
package app.ui;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashMap;

public final class MediaIdSet {

    public static HashMap getLivePhotoMap() {
        HashMap map = new HashMap();
        Cursor cursor = null;
        SQLiteDatabase writableDatabase = null;
        try {
            writableDatabase = LivePhotoDbHelper.instanceLazy.getValue().getReadableDatabase();
            cursor = writableDatabase.rawQuery("SELECT * FROM image_live_photo_info", null);
            if (cursor.moveToFirst()) {
                do {
                    // If two rows share a path, the value read last wins, because put overwrites.
                    map.put(cursor.getString(cursor.getColumnIndex("image_file_path")), cursor.getInt(cursor.getColumnIndex("is_live_photo")));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            // On any exception the map gathered so far, which may be partial or empty, is returned
            // instead of throwing.
            ToolsLog.error(LivePhotoLogTag2.INSTANCE, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(" query image ").append(e.getStackTrace())));
            if (cursor != null) {
                cursor.close();
            }
            if (writableDatabase != null) {
                writableDatabase.close();
            }
            return map;
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            if (writableDatabase != null) {
                writableDatabase.close();
            }
            throw th;
        }
        // On the normal path both cursor and database were assigned, so they are closed without
        // null checks.
        cursor.close();
        writableDatabase.close();
        return map;
    }

    public static void insertLivePhoto(int is_live_photo, String image_file_path) {
        SQLiteDatabase writableDatabase = null;
        try {
            writableDatabase = LivePhotoDbHelper.instanceLazy.getValue().getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("image_file_path", image_file_path);
            contentValues.put("is_live_photo", is_live_photo);
            // Conflict algorithm 5 is SQLiteDatabase.CONFLICT_REPLACE, so a row that breaks a
            // uniqueness constraint is replaced by the new one.
            writableDatabase.insertWithOnConflict("image_live_photo_info", null, contentValues, 5);
        } catch (Exception e) {
            ToolsLog.error(LivePhotoLogTag2.INSTANCE, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(" insert image ").append(e.getStackTrace())));
            if (writableDatabase != null) {
                writableDatabase.close();
            }
            // Insert failures are logged and swallowed, so the caller gets no signal.
            return;
        } catch (Throwable th) {
            if (writableDatabase != null) {
                writableDatabase.close();
            }
            throw th;
        }
        writableDatabase.close();
    }
}
