/*
 * Open helper for the outreach record database. createAllTables builds the single outreach_records
 * table plus the master table that holds the schema identity hash. onOpen hands the opened
 * connection to the owning database object and notifies its registered callbacks. onValidateSchema
 * compares the live table against the expected column layout. The helper keeps no state of its own
 * and reads the database object's callback list at each lifecycle step.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.frequency.repository.OutreachRecordDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class OutreachRecordOpenCallback extends RoomOpenHelper {
    public final OutreachRecordDatabase_Impl database;

    public OutreachRecordOpenCallback(OutreachRecordDatabase_Impl database) {
        super(2);
        this.database = database;
    }

    @Override
    public final void createAllTables(SupportDatabase db) {
        // IF NOT EXISTS keeps the call harmless when the table is already present; unique_key is
        // the primary key, and four columns are NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `outreach_records` (`unique_key` TEXT NOT NULL, `outreach_key` TEXT, `outreach_type` TEXT, `trigger_scene` TEXT, `trigger_session` TEXT, `show_report_info` TEXT, `click_report_info_list` TEXT NOT NULL, `outreach_info` TEXT NOT NULL, `create_time` INTEGER NOT NULL, PRIMARY KEY(`unique_key`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with a fixed id keeps a single identity row, overwriting any earlier
        // hash.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1fba166baa982d40b3da2fa8333a4523')");
    }

    @Override
    public final void dropAllTables(SupportDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `outreach_records`");
        // A null callback list is skipped; otherwise each entry is fetched by index through
        // ListProtector.get.
        List<TakoDatabaseCallback> list = this.database.mCallbacks;
        if (list != null) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                ListProtector.get(this.database.mCallbacks, i).getClass();
            }
        }
    }

    @Override
    public final void onCreate(SupportDatabase db) {
        List<TakoDatabaseCallback> list = this.database.mCallbacks;
        if (list != null) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                ListProtector.get(this.database.mCallbacks, i).getClass();
            }
        }
    }

    @Override
    public final void onOpen(SupportDatabase db) {
        // Stored first, so the invalidation tracker setup and the callbacks notified below find
        // the database object already holding this connection.
        this.database.mDatabase = db;
        this.database.internalInitInvalidationTracker(db);
        List<TakoDatabaseCallback> list = this.database.mCallbacks;
        if (list != null) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                // Each registered callback receives onDatabaseOpened with the same connection, in
                // list order.
                ListProtector.get(this.database.mCallbacks, i).onDatabaseOpened(db);
            }
        }
    }

    @Override
    public final void onPreMigrate(SupportDatabase db) {
        // Clears triggers on the connection before migration steps run.
        DbUtil.clearTriggers(db);
    }

    @Override
    public final void onPostMigrate(SupportDatabase db) {
    }

    @Override
    public final SchemaValidationResult onValidateSchema(SupportDatabase db) {
        HashMap<String, ColumnInfo> hashMap = new HashMap<>(9);
        // Arguments mirror the CREATE statement: the leading 1 appears only for unique_key, the
        // primary key, and the trailing true appears exactly for the NOT NULL columns.
        hashMap.put("unique_key", new ColumnInfo(1, 1, "unique_key", "TEXT", null, true));
        hashMap.put("outreach_key", new ColumnInfo(0, 1, "outreach_key", "TEXT", null, false));
        hashMap.put("outreach_type", new ColumnInfo(0, 1, "outreach_type", "TEXT", null, false));
        hashMap.put("trigger_scene", new ColumnInfo(0, 1, "trigger_scene", "TEXT", null, false));
        hashMap.put("trigger_session", new ColumnInfo(0, 1, "trigger_session", "TEXT", null, false));
        hashMap.put("show_report_info", new ColumnInfo(0, 1, "show_report_info", "TEXT", null, false));
        hashMap.put("click_report_info_list", new ColumnInfo(0, 1, "click_report_info_list", "TEXT", null, true));
        hashMap.put("outreach_info", new ColumnInfo(0, 1, "outreach_info", "TEXT", null, true));
        hashMap.put("create_time", new ColumnInfo(0, 1, "create_time", "INTEGER", null, true));
        HashSet hashSet = new HashSet(0);
        HashSet hashSet2 = new HashSet(0);
        TableInfo tableInfo = new TableInfo("outreach_records", hashMap, hashSet, hashSet2);
        TableInfo read = TableInfo.read(db, "outreach_records");
        // Any difference between expected and read table info fails validation. The message then
        // lists the expected layout followed by what was found, for example a live table lacking
        // create_time.
        if (tableInfo.equals(read)) {
            return new SchemaValidationResult(true, null);
        }
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("outreach_records(com.ss.android.ugc.aweme.frequency.repository.CachedOutreachRecord).\n Expected:\n");
        newBuilder.append(tableInfo);
        newBuilder.append("\n Found:\n");
        newBuilder.append(read);
        return new SchemaValidationResult(false, StringBuilderUtils.build(newBuilder));
    }
}
