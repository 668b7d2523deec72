/*
 * Open delegate for a database with one table of feeds, keyed by user uid. It creates that table
 * plus a master table that holds one identity-hash row, and it drops the feeds table on request.
 * On open it stores the database on the owning object, starts its invalidation tracker and
 * notifies the registered callbacks. Schema validation compares the expected column layout with
 * the table as it stands on disk and reports any mismatch, giving both layouts.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.friendstab.repo.FriendsV3DataBase_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class FriendsV3DatabaseOpenHelperDelegate extends DatabaseOpenDelegate {
    public final FriendsV3DataBase_Impl database;

    public FriendsV3DatabaseOpenHelperDelegate(FriendsV3DataBase_Impl friendsV3DataBase_Impl) {
        super(1);
        this.database = friendsV3DataBase_Impl;
    }

    @Override
    public final void createAllTables(SupportDatabase writableDatabase) {
        // IF NOT EXISTS makes this a no-op when the table already exists; uid is the primary key,
        // so each user has at most one row, and has_more and save_time_in_mills must always be
        // set.
        writableDatabase.execSQL(
                "CREATE TABLE IF NOT EXISTS `friends_v3_feeds_table` (`uid` TEXT NOT NULL, `feeds` TEXT, `has_more` INTEGER NOT NULL, `logPb` TEXT, `save_time_in_mills` INTEGER NOT NULL, PRIMARY KEY(`uid`))");
        writableDatabase.execSQL(
                "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on id 42 keeps a single identity row, overwriting any earlier hash.
        writableDatabase.execSQL(
                "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '57e2a10349a6e201cc17c7fd42da1529')");
    }

    @Override
    public final void dropAllTables(SupportDatabase writableDatabase) {
        // Only the feeds table is dropped; the master table stays in place.
        writableDatabase.execSQL("DROP TABLE IF EXISTS `friends_v3_feeds_table`");
        // A null callback list skips the loop; otherwise each entry is cast to
        // TakoDatabaseCallback, so every entry must be of that type.
        List list = database.mCallbacks;
        if (list != null) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                ((TakoDatabaseCallback) ListProtector.get(database.mCallbacks, i)).getClass();
            }
        }
    }

    @Override
    public final void onCreate(SupportDatabase writableDatabase) {
        List list = database.mCallbacks;
        if (list != null) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                ((TakoDatabaseCallback) ListProtector.get(database.mCallbacks, i)).getClass();
            }
        }
    }

    @Override
    public final void onOpen(SupportDatabase writableDatabase) {
        // The order is fixed: store the database, initialise the invalidation tracker on it, then
        // notify callbacks in list order with the same database.
        database.mDatabase = writableDatabase;
        database.internalInitInvalidationTracker(writableDatabase);
        List list = database.mCallbacks;
        if (list != null) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                ((TakoDatabaseCallback) ListProtector.get(database.mCallbacks, i)).onDatabaseOpened(writableDatabase);
            }
        }
    }

    @Override
    public final void onPreMigrate(SupportDatabase supportDatabase) {
        DbUtil.beforeMigration(supportDatabase);
    }

    @Override
    public final SchemaValidationResult onValidateSchema(SupportDatabase supportDatabase) {
        // Expected columns, keyed by name. The first number is 1 only for uid, the primary key
        // column, and the last flag is true exactly for the three columns declared NOT NULL.
        HashMap hashMap = new HashMap(5);
        hashMap.put("uid", new TableColumn(1, 1, "uid", "TEXT", null, true));
        hashMap.put("feeds", new TableColumn(0, 1, "feeds", "TEXT", null, false));
        hashMap.put("has_more", new TableColumn(0, 1, "has_more", "INTEGER", null, true));
        hashMap.put("logPb", new TableColumn(0, 1, "logPb", "TEXT", null, false));
        hashMap.put("save_time_in_mills", new TableColumn(0, 1, "save_time_in_mills", "INTEGER", null, true));
        // Both extra sets are empty, matching a CREATE statement that declares nothing beyond its
        // columns and primary key.
        HashSet hashSet = new HashSet(0);
        HashSet hashSet2 = new HashSet(0);
        TableSchema tableInfo = new TableSchema("friends_v3_feeds_table", hashMap, hashSet, hashSet2);
        TableSchema existing = TableSchema.read(supportDatabase, "friends_v3_feeds_table");
        // Validation relies on TableSchema.equals. On a mismatch the message names the table and
        // its entity, then lists the expected and found layouts; a missing has_more column, for
        // example, appears only in the Expected part.
        if (!tableInfo.equals(existing)) {
            return new SchemaValidationResult(false, StringBuilderUtils.finish(StringBuilderUtils.newBuilder()
                    .append("friends_v3_feeds_table(com.ss.android.ugc.aweme.friendstab.repo.FriendsV3FeedDBEntity).\n Expected:\n")
                    .append(tableInfo)
                    .append("\n Found:\n")
                    .append(existing)));
        }
        // A successful check carries no message.
        return new SchemaValidationResult(true, null);
    }

    @Override
    public final void onPostMigrate(SupportDatabase supportDatabase) {
    }
}
