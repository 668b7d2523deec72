/*
 * Defines, checks and opens the schema behind a LiveRecordingsRoomDatabaseAdapter_Impl: a
 * live_recordings_content_mapping table keyed on fragment_id, which pairs each fragment with a
 * create_time and a local_file_path, with an index on create_time. createAllTables builds the
 * table, the index and the identity row. onOpen passes the opened database to the owning object
 * and its callbacks. onValidateSchema compares an expected table description against what
 * _12Nv.LIZ reads back, so any schema edit must be made in both places.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.shortvideo.mediaselector.liverecordingsprotocol.LiveRecordingsRoomDatabaseAdapter_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

public final class LiveRecordingsOpenHelper extends _12PI {
    /**
     * Owner whose mDatabase field and possibly null mCallbacks list this helper uses.
     */
    public final LiveRecordingsRoomDatabaseAdapter_Impl database;

    public LiveRecordingsOpenHelper(LiveRecordingsRoomDatabaseAdapter_Impl liveRecordingsRoomDatabaseAdapter_Impl) {
        super(1);
        this.database = liveRecordingsRoomDatabaseAdapter_Impl;
    }

    @Override
    public final void createAllTables(_12P5 supportDatabase) {
        // All three columns are NOT NULL, and every statement can be rerun on an existing database
        // without error.
        supportDatabase.LJIILJJIL("CREATE TABLE IF NOT EXISTS `live_recordings_content_mapping` (`fragment_id` INTEGER NOT NULL, `create_time` INTEGER NOT NULL, `local_file_path` TEXT NOT NULL, PRIMARY KEY(`fragment_id`))");
        supportDatabase.LJIILJJIL("CREATE INDEX IF NOT EXISTS `index_live_recordings_content_mapping_create_time` ON `live_recordings_content_mapping` (`create_time`)");
        supportDatabase.LJIILJJIL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        supportDatabase.LJIILJJIL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9e3886dd7b237c64e37c2bb509ff9327')");
    }

    @Override
    public final void dropAllTables(_12P5 supportDatabase) {
        supportDatabase.LJIILJJIL("DROP TABLE IF EXISTS `live_recordings_content_mapping`");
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
        // Assigned before the tracker setup and the callbacks, so it is already set when they run.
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
        HashMap hashMap = new HashMap(3);
        // 1 marks fragment_id, the only primary key column, and 0 marks the others. The final true
        // matches each NOT NULL column.
        hashMap.put("fragment_id", new _12O1(1, 1, "fragment_id", "INTEGER", null, true));
        hashMap.put("create_time", new _12O1(0, 1, "create_time", "INTEGER", null, true));
        hashMap.put("local_file_path", new _12O1(0, 1, "local_file_path", "TEXT", null, true));
        HashSet hashSet = new HashSet(0);
        HashSet hashSet2 = new HashSet(1);
        // Mirrors the create_time CREATE INDEX statement, name included.
        hashSet2.add(new _07mV(Arrays.asList("create_time"), "index_live_recordings_content_mapping_create_time", Arrays.asList("ASC"), false));
        _12Nv tableInfo = new _12Nv("live_recordings_content_mapping", hashMap, hashSet, hashSet2);
        _12Nv read = _12Nv.LIZ(supportDatabase, "live_recordings_content_mapping");
        // A mismatch returns false with a message showing the expected description before the one
        // that was read.
        if (tableInfo.equals(read)) {
            return new _12PN(true, null);
        }
        return new _12PN(false, StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("live_recordings_content_mapping(com.ss.android.ugc.aweme.shortvideo.mediaselector.liverecordingsprotocol.LiveRecordingsContent).\n Expected:\n").append(tableInfo).append("\n Found:\n").append(read)));
    }

    @Override
    public final void onPostMigrate(_12P5 supportDatabase) {
    }
}
