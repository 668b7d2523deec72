/*
 * Defines, checks and opens the schema behind an AwemeMessageDatabase_Impl: one AWEME_MESSAGE_KV
 * table keyed on MSG_ID, with an index on CREATE_TIME. createAllTables builds the table, the index
 * and the identity row. onOpen hands the opened database to the owning object and to its
 * callbacks. onValidateSchema builds the expected description of the table and compares it with
 * what _12Nv.LIZ reads from the database. The column list in createAllTables and the map in
 * onValidateSchema describe the same table, so a change to one needs the same change to the other.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.im.messagelist.database.AwemeMessageDatabase_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

public final class AwemeMessageOpenHelper extends _12PI {
    /**
     * Owner whose mDatabase field, invalidation tracker and mCallbacks list this helper uses;
     * mCallbacks may be null.
     */
    public final AwemeMessageDatabase_Impl database;

    public AwemeMessageOpenHelper(AwemeMessageDatabase_Impl awemeMessageDatabase_Impl) {
        super(3);
        this.database = awemeMessageDatabase_Impl;
    }

    @Override
    public final void createAllTables(_12P5 supportDatabase) {
        // INDEX is an SQL keyword, so the backtick quoting is what lets it serve as a column name
        // here. VIDEO_COVER_COMPONENT is the only column that allows NULL.
        supportDatabase.LJIILJJIL("CREATE TABLE IF NOT EXISTS `AWEME_MESSAGE_KV` (`MSG_ID` INTEGER NOT NULL, `MSG_UUID` TEXT NOT NULL, `CONVERSATION_ID` TEXT NOT NULL, `AWEME_ID` TEXT NOT NULL, `CREATE_TIME` INTEGER NOT NULL, `SENDER_IS_MYSELF` INTEGER NOT NULL, `VIDEO_COVER_COMPONENT` TEXT, `COVER_URL` TEXT NOT NULL, `HAS_CONSUMED_FOR_EXPLOSION_EFFECT` INTEGER NOT NULL, `HAS_CONSUMED_FOR_VIDEO_RAIN_EFFECT` INTEGER NOT NULL, `INDEX` INTEGER NOT NULL, PRIMARY KEY(`MSG_ID`))");
        supportDatabase.LJIILJJIL("CREATE INDEX IF NOT EXISTS `idx_create_time` ON `AWEME_MESSAGE_KV` (`CREATE_TIME`)");
        supportDatabase.LJIILJJIL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        supportDatabase.LJIILJJIL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6bdf1d457c6ee7406f2f6312e3cff026')");
    }

    @Override
    public final void dropAllTables(_12P5 supportDatabase) {
        supportDatabase.LJIILJJIL("DROP TABLE IF EXISTS `AWEME_MESSAGE_KV`");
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
        // mDatabase is assigned before the tracker setup and the callbacks run.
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
        // Eleven entries, one for each column of the CREATE TABLE statement.
        HashMap hashMap = new HashMap(11);
        // The first argument is 1 for MSG_ID, the sole primary key column, and 0 for every other
        // column. The last argument is true for each NOT NULL column.
        hashMap.put("MSG_ID", new _12O1(1, 1, "MSG_ID", "INTEGER", null, true));
        hashMap.put("MSG_UUID", new _12O1(0, 1, "MSG_UUID", "TEXT", null, true));
        hashMap.put("CONVERSATION_ID", new _12O1(0, 1, "CONVERSATION_ID", "TEXT", null, true));
        hashMap.put("AWEME_ID", new _12O1(0, 1, "AWEME_ID", "TEXT", null, true));
        hashMap.put("CREATE_TIME", new _12O1(0, 1, "CREATE_TIME", "INTEGER", null, true));
        hashMap.put("SENDER_IS_MYSELF", new _12O1(0, 1, "SENDER_IS_MYSELF", "INTEGER", null, true));
        // false here matches the one column declared without NOT NULL.
        hashMap.put("VIDEO_COVER_COMPONENT", new _12O1(0, 1, "VIDEO_COVER_COMPONENT", "TEXT", null, false));
        hashMap.put("COVER_URL", new _12O1(0, 1, "COVER_URL", "TEXT", null, true));
        hashMap.put("HAS_CONSUMED_FOR_EXPLOSION_EFFECT", new _12O1(0, 1, "HAS_CONSUMED_FOR_EXPLOSION_EFFECT", "INTEGER", null, true));
        hashMap.put("HAS_CONSUMED_FOR_VIDEO_RAIN_EFFECT", new _12O1(0, 1, "HAS_CONSUMED_FOR_VIDEO_RAIN_EFFECT", "INTEGER", null, true));
        hashMap.put("INDEX", new _12O1(0, 1, "INDEX", "INTEGER", null, true));
        HashSet hashSet = new HashSet(0);
        HashSet hashSet2 = new HashSet(1);
        // Mirrors the idx_create_time statement by name and column.
        hashSet2.add(new _07mV(Arrays.asList("CREATE_TIME"), "idx_create_time", Arrays.asList("ASC"), false));
        _12Nv tableInfo = new _12Nv("AWEME_MESSAGE_KV", hashMap, hashSet, hashSet2);
        _12Nv read = _12Nv.LIZ(supportDatabase, "AWEME_MESSAGE_KV");
        // Only an exact match passes. Otherwise the result carries false and a message with the
        // expected description followed by the one read back.
        if (tableInfo.equals(read)) {
            return new _12PN(true, null);
        }
        return new _12PN(false, StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("AWEME_MESSAGE_KV(com.ss.android.ugc.aweme.im.messagelist.database.AwemeMessageKvEntity).\n Expected:\n").append(tableInfo).append("\n Found:\n").append(read)));
    }

    @Override
    public final void onPostMigrate(_12P5 supportDatabase) {
    }
}
