/*
 * Opens a named SQLite database at schema version 1. Both onCreate and onUpgrade are empty, so
 * this helper never creates or migrates any tables.
 */
package app.ui;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class AppSqliteHelper extends SQLiteOpenHelper {

    public static final Integer DB_VERSION = 1;

    public AppSqliteHelper(Context context, String name) {
        // Passing a null cursor factory selects SQLite's default cursor.
        super(context, name, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
