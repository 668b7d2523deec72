/*
 * Returns the key-value DAO of the message database, opening that database on first use. The
 * application context comes from the pluggable app-context service; without the service or its
 * context the method returns null and opens nothing. The database object is kept in a static field
 * of AwemeMessageDatabase and created under that class's lock, so every later call reuses the same
 * instance.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.api.IAppContextManagerService;
import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;
import com.ss.android.ugc.aweme.im.messagelist.database.AwemeMessageDatabase;

public final class AwemeMessageDatabaseProvider {
    public static final AwemeMessageDatabaseProvider INSTANCE = new AwemeMessageDatabaseProvider();

    public AwemeMessageDatabaseProvider() {
    }

    public static AwemeMessageDao getMessageDatabase() {
        IAppContextManagerService iAppContextManagerService = PluggableExtentionKt.pluggableSpiForReal(IAppContextManagerService.class);
        if (iAppContextManagerService != null) {
            Context applicationContext = iAppContextManagerService.getApplicationContext();
            if (applicationContext != null) {
                // Lazily open the per-user database once, guarded by double-checked locking.
                AwemeMessageDatabase awemeMessageDatabase = AwemeMessageDatabase.instance;
                if (awemeMessageDatabase == null) {
                    synchronized (AwemeMessageDatabase.instanceLock) {
                        // Re-read inside the lock so a thread that lost the race uses the instance
                        // another thread has just stored instead of building a second one.
                        awemeMessageDatabase = AwemeMessageDatabase.instance;
                        if (awemeMessageDatabase == null) {
                            Context storageContext = ViewUtils5.getStorageContext(applicationContext);
                            // The file name is the prefix plus the current user id at creation
                            // time, e.g. user 42 gives db_aweme_message_42.
                            StringBuilder stringBuilder = StringBuilderUtils.newBuilder().append("db_aweme_message_")
                                    .append(CurrentUserHelperKt.getCurrentUserId());
                            DatabaseBuilder build = DatabaseFactory.create(storageContext, AwemeMessageDatabase.class, StringBuilderUtils.build(stringBuilder));
                            build.configure();
                            awemeMessageDatabase = (AwemeMessageDatabase) build.build();
                            AwemeMessageDatabase.instance = awemeMessageDatabase;
                        }
                    }
                }
                // Whichever branch ran, the method hands out the DAO of the single shared
                // instance.
                return awemeMessageDatabase.kvDao();
            }
        }
        return null;
    }
}
