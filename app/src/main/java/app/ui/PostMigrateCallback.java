package app.ui;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Single-method callback that receives the SupportSQLiteDatabase to work on.
 */
public interface PostMigrateCallback {

    void onPostMigrate(SupportSQLiteDatabase database);
}
