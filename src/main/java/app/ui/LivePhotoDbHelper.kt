/*
 * Opens a single version-1 SQLite database, shared through the lazy INSTANCE, that records per
 * image file path whether the image is a live photo.
 */
package app.ui

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.util.Log

class LivePhotoDbHelper : SQLiteOpenHelper(ContextWrapperUtils.wrap(AppContextProvider.context), "aweme_live_photo.db", null, 1) {
    
    companion object {
        val INSTANCE: Lazy<LivePhotoDbHelper> = lazy { LivePhotoDbHelper() }
    }
    
    override fun onCreate(db: SQLiteDatabase?) {
        try {
            // The path is the primary key, so each image has at most one flag row; creation errors
            // are only logged.
            db?.execSQL("CREATE TABLE IF NOT EXISTS `image_live_photo_info` (\n\t`image_file_path`\tTEXT NOT NULL PRIMARY KEY UNIQUE,\n\t`is_live_photo`\tINTEGER NOT NULL\n);") ?: return
        } catch (e: Exception) {
            ToolsLog.print(LivePhotoLog.TAG, " create table " + Log.getStackTraceString(e))
        }
    }
    
    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {}
}
