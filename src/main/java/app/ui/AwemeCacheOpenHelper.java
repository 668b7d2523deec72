/*
 * Defines, checks and opens the schema behind an AwemeCacheDatabase_Impl: one aweme_detail table
 * keyed on the pair aweme_id and api_path, with an index on each of those two columns.
 * createAllTables builds the table and the identity row. onOpen hands the opened database to the
 * owning object and its callbacks. onValidateSchema compares an expected table description with
 * what _12Nv.LIZ reads back, so the CREATE statements and that description must be changed
 * together.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.aweme.optimize.AwemeCacheDatabase_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

public final class AwemeCacheOpenHelper extends _12PI {
    /**
     * Owning database object: onOpen writes its mDatabase field, and the callback loops read its
     * mCallbacks list, which may be null.
     */
    public final AwemeCacheDatabase_Impl database;

    public AwemeCacheOpenHelper(AwemeCacheDatabase_Impl awemeCacheDatabase_Impl) {
        super(1);
        this.database = awemeCacheDatabase_Impl;
    }

    @Override
    public final void createAllTables(_12P5 supportDatabase) {
        // Each statement uses IF NOT EXISTS or INSERT OR REPLACE, so rerunning this on a database
        // that already has the table, the indexes and the identity row leaves them as they are.
        supportDatabase.LJIILJJIL("CREATE TABLE IF NOT EXISTS `aweme_detail` (`aweme_id` TEXT NOT NULL, `api_path` TEXT NOT NULL, `data` TEXT NOT NULL, `start_time` INTEGER NOT NULL, PRIMARY KEY(`aweme_id`, `api_path`))");
        supportDatabase.LJIILJJIL("CREATE INDEX IF NOT EXISTS `index_aweme_detail_aweme_id` ON `aweme_detail` (`aweme_id`)");
        supportDatabase.LJIILJJIL("CREATE INDEX IF NOT EXISTS `index_aweme_detail_api_path` ON `aweme_detail` (`api_path`)");
        supportDatabase.LJIILJJIL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        supportDatabase.LJIILJJIL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '64e47d0359232f070d31a9c69d484aff')");
    }

    @Override
    public final void dropAllTables(_12P5 supportDatabase) {
        supportDatabase.LJIILJJIL("DROP TABLE IF EXISTS `aweme_detail`");
        if (this.database.mCallbacks != null) {
            int size = this.database.mCallbacks.size();
            for (int i = 0; i < size; i++) {
                // the callbacks have nothing to run on this event
                ListProtector.get(this.database.mCallbacks, i);
            }
        }
    }

    @Override
    public final void onCreate(_12P5 supportDatabase) {
        if (this.database.mCallbacks != null) {
            int size = this.database.mCallbacks.size();
            for (int i = 0; i < size; i++) {
                // the callbacks have nothing to run on this event
                ListProtector.get(this.database.mCallbacks, i);
            }
        }
    }

    @Override
    public final void onOpen(_12P5 supportDatabase) {
        // mDatabase is assigned before the tracker setup and before any callback runs, so it is
        // already set when they execute.
        this.database.mDatabase = supportDatabase;
        this.database.internalInitInvalidationTracker(supportDatabase);
        if (this.database.mCallbacks != null) {
            int size = this.database.mCallbacks.size();
            for (int i = 0; i < size; i++) {
                ListProtector.get(this.database.mCallbacks, i).LIZ(supportDatabase);
            }
        }
    }

    @Override
    public final void onPreMigrate(_12P5 supportDatabase) {
        _11L1.LIZ(supportDatabase);
    }

    @Override
    public final _12PN onValidateSchema(_12P5 supportDatabase) {
        HashMap hashMap = new HashMap(4);
        // The first argument follows the order of the PRIMARY KEY clause (aweme_id 1, api_path 2)
        // and is 0 for the other columns. The last argument is true for each NOT NULL column.
        hashMap.put("aweme_id", new _12O1(1, 1, "aweme_id", "TEXT", null, true));
        hashMap.put("api_path", new _12O1(2, 1, "api_path", "TEXT", null, true));
        hashMap.put("data", new _12O1(0, 1, "data", "TEXT", null, true));
        hashMap.put("start_time", new _12O1(0, 1, "start_time", "INTEGER", null, true));
        HashSet hashSet = new HashSet(0);
        HashSet hashSet2 = new HashSet(2);
        // These two entries mirror the two CREATE INDEX statements by name and column.
        hashSet2.add(new _07mV(Arrays.asList("aweme_id"), "index_aweme_detail_aweme_id", Arrays.asList("ASC"), false));
        hashSet2.add(new _07mV(Arrays.asList("api_path"), "index_aweme_detail_api_path", Arrays.asList("ASC"), false));
        _12Nv tableInfo = new _12Nv("aweme_detail", hashMap, hashSet, hashSet2);
        _12Nv read = _12Nv.LIZ(supportDatabase, "aweme_detail");
        // Only an exact match passes. Otherwise the result carries false and a message that prints
        // the expected description followed by the one that was read.
        if (tableInfo.equals(read)) {
            return new _12PN(true, null);
        }
        return new _12PN(false, StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("aweme_detail(com.ss.android.ugc.aweme.aweme.optimize.AwemeCacheEntity).\n Expected:\n").append(tableInfo).append("\n Found:\n").append(read)));
    }

    @Override
    public final void onPostMigrate(_12P5 supportDatabase) {
    }
}
