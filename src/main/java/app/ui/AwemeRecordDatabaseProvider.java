/*
 * Lazily builds the AwemeRecordDatabase named "aweme_record" and caches it in the static
 * AwemeRecordDatabase.instance field. A null check before and inside a synchronized block lets the
 * builder run once for concurrent first calls. Later calls return the cached instance without
 * locking.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.friendstab.db.AwemeRecordDatabase;

public final class AwemeRecordDatabaseProvider {
    public static AwemeRecordDatabase getDatabase(Context context) {
        if (AwemeRecordDatabase.instance == null) {
            synchronized (KotlinClasses.of(AwemeRecordDatabase.class)) {
                // Rechecked under the lock so a thread that waited while another built the
                // database returns that instance instead of building a second one.
                if (AwemeRecordDatabase.instance == null) {
                    Builder builder = DatabaseFactory.create(
                            ViewUtils5.applicationContext(context),
                            AwemeRecordDatabase.class,
                            "aweme_record"
                    );
                    builder.fallbackToDestructiveMigration();
                    // The four migration objects come from static fields of AwemeRecordDatabase
                    // and are registered on the builder before build.
                    builder.addMigrations(
                            AwemeRecordDatabase.migration2To3,
                            AwemeRecordDatabase.migration3To4,
                            AwemeRecordDatabase.migration4To5,
                            AwemeRecordDatabase.migration5To6
                    );
                    AwemeRecordDatabase.instance = (AwemeRecordDatabase) builder.build();
                }
            }
        }
        return AwemeRecordDatabase.instance;
    }
}
