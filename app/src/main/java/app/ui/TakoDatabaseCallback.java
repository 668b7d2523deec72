/*
 * Base callback whose open hook is empty until a subclass overrides it.
 */
package app.ui;

import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class TakoDatabaseCallback {
    public void onDatabaseOpened(SupportSQLiteDatabase supportDatabase) {
    }
}
