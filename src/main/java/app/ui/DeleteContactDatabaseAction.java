/*
 * Deletes the contact database file and returns Unit. Before it resolves the database path, it
 * triggers IMContactDatabase's class setup and makes sure the app context is initialized.
 */
package app.ui;

import android.database.sqlite.SQLiteDatabase;

import com.ss.android.ugc.aweme.im.contacts.impl.data.base.IMContactDatabase;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeleteContactDatabaseAction extends Lambda implements Function0 {
    public DeleteContactDatabaseAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Reading the Companion static field triggers IMContactDatabase's static initialization.
        IMContactDatabase.Companion.getClass();
        // The context must be initialized before getContext is used to locate the database path.
        AppContextManager.INSTANCE.ensureInitialized();
        // Removes the contact database file from disk
        SQLiteDatabase.deleteDatabase(AppContextHolder.getContext().getDatabasePath(ImDatabaseNames.getDatabaseName(true)));
        return Unit.INSTANCE;
    }
}
