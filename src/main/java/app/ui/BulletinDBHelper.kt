package app.ui

import com.tencent.wcdb.database.SQLiteDatabase

class BulletinDBHelper(bulletinCenter: BulletinCenter) {

    /**
     * Set by openDatabase from the helper's writableDatabase() result and cleared by
     * resetOpenHelper; getWritableDatabase does not read it.
     */
    var db: SQLiteDatabase? = null
    /**
     * Null until openDatabase has created a helper, and set back to null when opening fails with
     * an error that is not treated as corruption.
     */
    var openHelper: DbHandle? = null
    val databaseHolder: DatabaseHolder = bulletinCenter
    /**
     * Name the current openHelper was built for. It starts empty so it matches no name getDBName
     * can return, and comparing it with getDBName() detects a user switch.
     */
    var currentDbName: String = ""

    @Synchronized
    fun createOpenHelper(databaseHolder: DatabaseHolder): BulletinOpenHelper {
        val dbName = getDBName()
        val helper = DbHandleFactory.create(databaseHolder, dbName)
        // Recorded here so every new helper also updates the name that openDatabase and
        // getWritableDatabase compare against.
        currentDbName = dbName
        return helper
    }

    /**
     * Removes the current user's file through LJIJI and reports the result as a db_delete tracker
     * event; a missing file is reported as a failure with the reason delete_by_password.
     */
    @Synchronized
    @StrategyMarker
    fun deleteDatabaseFile() {
        val dbName = getDBName()
        // getDBName signals a missing or invalid uid with the string "null", so there is no
        // per-user file to delete and nothing is reported.
        if (dbName == "null") return
        val tracker = BulletinDbTrackReporter("db_delete", databaseHolder)
        // Without a client bridge or application context, dbFile stays null and the delete is
        // reported as a failure.
        val context = databaseHolder.clientBridge()?.getApplicationContext()
        val dbFile = context?.getDatabasePath(dbName)
        if (dbFile != null && dbFile.exists()) {
            SQLiteDatabase.LJIJI(dbFile)
            databaseHolder.prepareLog()
            BulletinLogger.info(TAG, "delete db file success: ${dbFile.absolutePath}")
            tracker.reportEvent(DbScene.DB_SCENE_SUCCESS, "", null)
        } else {
            tracker.reportEvent(DbScene.DB_SCENE_FAIL, "", "delete_by_password")
        }
    }

    // Returns the literal "null" when no valid user id is available
    fun getDBName(): String {
        val uid = databaseHolder.clientBridge()?.getUid()
        // Null, empty and "0" all count as having no user.
        if (uid.isNullOrEmpty() || uid == "0") {
            databaseHolder.prepareLog()
            BulletinLogger.info(TAG, "getDBName, uid invalid")
            return "null"
        }
        // For uid "123" this yields "123_bulletin_board.db", which gives each user a separate
        // file.
        return "${uid}_$DB_BASE_NAME"
    }

    /**
     * Unlike openDatabase, this never creates the first helper; it only replaces an existing one.
     */
    @Synchronized
    fun getWritableDatabase(): SQLiteDatabase? {
        // Before openDatabase has run, this only logs, and the return below yields null without
        // opening anything.
        if (openHelper == null) {
            databaseHolder.prepareLog()
            BulletinLogger.info(TAG, "openHelper is Null. Init not finished")
        } else if (currentDbName != getDBName()) {
            databaseHolder.prepareLog()
            BulletinLogger.info(TAG, "ResetOpenHelper by DB name change: $currentDbName -> ${getDBName()}")
            resetOpenHelper()
        }
        return openHelper?.writableDatabase()
    }

    /**
     * Not synchronized itself; both callers here hold the instance lock. It closes the old helper
     * before replacing it and clears db so no handle to the old file is kept.
     */
    fun resetOpenHelper() {
        openHelper?.close()
        openHelper = null
        db = null
        openHelper = createOpenHelper(databaseHolder)
    }

    @Synchronized
    fun openDatabase() {
        // Runs before any open attempt, whether or not the open then succeeds.
        databaseHolder.clientBridge()?.refreshBulletins()
        try {
            // The first call builds the helper; later calls reuse it unless the name check below
            // replaces it.
            if (openHelper == null) {
                openHelper = createOpenHelper(databaseHolder)
            }

            if (currentDbName != getDBName()) {
                databaseHolder.prepareLog()
                BulletinLogger.info(TAG, "ResetOpenHelper by DB name change: $currentDbName -> ${getDBName()}")
                resetOpenHelper()
            }

            databaseHolder.prepareLog()
            BulletinLogger.info(TAG, "getOpenHelper: $openHelper")
            db = openHelper?.writableDatabase()
            // A null result becomes an exception whose message matches none of the corruption
            // keywords below, so it takes the rethrow path.
            if (db == null || openHelper == null) {
                throw Exception("openHelper.writableDatabase return null")
            }
        } catch (e: Exception) {
            val message = e.message
            // A corrupt or undecryptable file is deleted and recreated
            if (message != null && (
                message.contains("encrypted") ||
                    message.contains("not a database") ||
                    message.contains("corrupt")
                )
            ) {
                databaseHolder.prepareLog()
                BulletinLogger.error(TAG, "delete db file by password Error", e)
                // The order matters: the rebuild tracker entry is cleared and the file deleted
                // before a fresh helper is created, so the new helper opens an empty file under
                // the same name.
                DbRebuildTracker.clear(getDBName())
                deleteDatabaseFile()
                resetOpenHelper()
                // This second open is outside the try, so an exception thrown here reaches the
                // caller; a null result is not checked.
                db = openHelper?.writableDatabase()
                val dbName = getDBName()
                // Records the rebuild for this name with a count of 0 and the current time in
                // milliseconds.
                DbRebuildTracker.keva().storeInt(DbRebuildTracker.countKey(dbName), 0)
                DbRebuildTracker.keva().storeLong(DbRebuildTracker.timeKey(dbName), System.currentTimeMillis())
            } else {
                // Dropping the helper makes the next openDatabase call build a new one from
                // scratch.
                openHelper = null
                throw e
            }
        }
    }

    /**
     * The upgrade path depends on the starting version. Below 2, it adds the style id column and
     * the style table, then continues with the version 3 steps. At exactly 2, it runs only the
     * version 3 steps. At 3 or higher, it returns at once. Nothing changes when oldVersion equals
     * newVersion; for example, 1 to 3 runs both blocks and 2 to 3 runs only the second.
     */
    fun migrate(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        if (oldVersion < 2) {
            if (oldVersion != newVersion) {
                db.LJJIZ("ALTER TABLE bulletin_item_base ADD COLUMN ${BulletinItemBaseColumn.STYLE_ID.key} ${BulletinItemBaseColumn.STYLE_ID.type}", null)
                db.LJJIZ(BulletinStyleStructDdl.createTableSql(), null)
            }
        } else if (oldVersion >= 3) {
            return
        }
        // Each column change below first checks what already exists, so a partly applied earlier
        // run can be repeated without duplicate-column errors.
        if (oldVersion != newVersion) {
            databaseHolder.prepareLog()
            BulletinLogger.info(TAG, "Start DB migration to v3 with idempotent checks and rollback support")
            // Holds a caught failure so the cleanup in finally runs before it is rethrown.
            var migrationError: Throwable? = null
            db.LJI(true)
            try {
                db.LJJIZ(BulletinPublishUserDdl.createTableSql(), null)

                // hasColumn also returns false for a missing table, in which case the ALTER below
                // fails and the migration ends with an error.
                if (!db.hasColumn(
                        "bulletin_item_interaction",
                        BulletinItemInteractionColumn.VIEW_COUNT.key
                    )
                ) {
                    db.LJJIZ(
                        "ALTER TABLE bulletin_item_interaction ADD COLUMN ${BulletinItemInteractionColumn.VIEW_COUNT.key} ${BulletinItemInteractionColumn.VIEW_COUNT.type}",
                        null
                    )
                } else {
                    databaseHolder.prepareLog()
                    BulletinLogger.info(TAG, "skip add column viewCount: already exists")
                }

                if (!db.hasColumn(
                        "bulletin_item_interaction",
                        BulletinItemInteractionColumn.BOTTOM_STRUCT.key
                    )
                ) {
                    db.LJJIZ(
                        "ALTER TABLE bulletin_item_interaction ADD COLUMN ${BulletinItemInteractionColumn.BOTTOM_STRUCT.key} ${BulletinItemInteractionColumn.BOTTOM_STRUCT.type}",
                        null
                    )
                } else {
                    databaseHolder.prepareLog()
                    BulletinLogger.info(TAG, "skip add column bottomInfo: already exists")
                }

                // Both content columns must exist for the table to count as migrated; if either is
                // missing, the table is rebuilt.
                val contentKeyExists = db.hasColumn(
                    "bulletin_item_content",
                    BulletinItemContentColumn.CONTENT_KEY.key
                )
                val contentValueExists = db.hasColumn(
                    "bulletin_item_content",
                    BulletinItemContentColumn.CONTENT_VALUE.key
                )
                // Rebuild the content table with a composite primary key
                if (!contentKeyExists || !contentValueExists) {
                    // moveToPosition(0) is true only if the sqlite_master query returned a row,
                    // meaning the table exists; use closes the cursor.
                    val hasOldContentTable = db.LJL(
                        "SELECT name FROM sqlite_master WHERE type='table' AND name=?",
                        arrayOf("bulletin_item_content"),
                        null
                    ).use { it.moveToPosition(0) }
                    if (hasOldContentTable) {
                        // The backup copies the rows, but the finally block drops it again
                        // whatever the outcome.
                        db.LJJIZ("CREATE TABLE IF NOT EXISTS bulletin_item_content_bak AS SELECT * FROM bulletin_item_content", null)
                        databaseHolder.prepareLog()
                        BulletinLogger.info(TAG, "created backup table bulletin_item_content_bak")
                    } else {
                        databaseHolder.prepareLog()
                        BulletinLogger.info(TAG, "skip content backup: bulletin_item_content not exists")
                    }

                    // The new table is created empty and no rows are copied into it, so existing
                    // content rows are gone once the old table is dropped.
                    db.LJJIZ(
                        "CREATE TABLE IF NOT EXISTS bulletin_item_content_new (" +
                            "${BulletinItemContentColumn.ITEM_ID.key} TEXT NOT NULL," +
                            "${BulletinItemContentColumn.CONTENT_KEY.key} TEXT NOT NULL," +
                            "${BulletinItemContentColumn.CONTENT_VALUE.key} TEXT," +
                            "FOREIGN KEY (${BulletinItemContentColumn.ITEM_ID.key}) REFERENCES bulletin_item_base(${BulletinItemBaseColumn.ITEM_ID.key}) ON DELETE CASCADE," +
                            "PRIMARY KEY (${BulletinItemContentColumn.ITEM_ID.key}, ${BulletinItemContentColumn.CONTENT_KEY.key}))",
                        null
                    )
                    databaseHolder.prepareLog()
                    BulletinLogger.info(TAG, "skip content backfill per new policy: clear-table rebuild with composite PK")

                    // Checked again just before the drop, with the same query as above.
                    val contentTableExists = db.LJL(
                        "SELECT name FROM sqlite_master WHERE type='table' AND name=?",
                        arrayOf("bulletin_item_content"),
                        null
                    ).use { it.moveToPosition(0) }
                    if (contentTableExists) {
                        db.LJJIZ("DROP TABLE IF EXISTS bulletin_item_content", null)
                    }
                    // After the rename, the table has the composite primary key of item id and
                    // content key, the same layout that createTables uses for new databases.
                    db.LJJIZ("ALTER TABLE bulletin_item_content_new RENAME TO bulletin_item_content", null)
                    databaseHolder.prepareLog()
                    BulletinLogger.info(TAG, "content table migrated with composite PK (item_id, contentKey)")
                } else {
                    databaseHolder.prepareLog()
                    BulletinLogger.info(TAG, "skip content table migration: columns already migrated")
                }

                db.LJJIIJ()
                databaseHolder.prepareLog()
                BulletinLogger.info(TAG, "DB migration to v3 finished successfully")
            } catch (e: Exception) {
                databaseHolder.prepareLog()
                BulletinLogger.error(TAG, "DB migration to v3 failed, rollback triggered", e)
                migrationError = e
            } finally {
                // Runs on both success and failure, because the backup table is no longer needed
                // in either case.
                db.LJJIZ("DROP TABLE IF EXISTS bulletin_item_content_bak", null)
                db.LJJIIJZLJL()
                // Rethrowing from finally means the caller sees the original migration error after
                // the cleanup.
                if (migrationError != null) {
                    throw migrationError
                }
            }
        }
    }

    companion object {
        /**
         * Combined with the uid in getDBName to form the per-user file name.
         */
        private const val DB_BASE_NAME = "bulletin_board.db"
        private val TAG = "BulletinDBHelper"

        @JvmStatic
        fun createTables(db: SQLiteDatabase) {
            // joinToString uses its default ", " separator, so an enum whose entries have keys id
            // and name with type TEXT yields "id TEXT, name TEXT" as the column list.
            val col1 = BulletinChannelBaseColumn.values().joinToString { "${it.key} ${it.type}" }
            val col2 = BulletinChannelContentColumn.values().joinToString { "${it.key} ${it.type}" }
            val col3 = BulletinChannelSettingColumn.values().joinToString { "${it.key} ${it.type}" }
            val col4 = BulletinItemBaseColumn.values().joinToString { "${it.key} ${it.type}" }
            val col5 = BulletinItemContentColumn.values().joinToString { "${it.key} ${it.type}" }
            val col6 = BulletinItemInteractionColumn.values().joinToString { "${it.key} ${it.type}" }

            // CREATE TABLE IF NOT EXISTS leaves an existing table unchanged, so columns added to
            // the enums do not reach existing tables here.
            db.LJJIZ("CREATE TABLE IF NOT EXISTS bulletin_board_channel_base ($col1)", null)

            db.LJJIZ("CREATE TABLE IF NOT EXISTS bulletin_board_channel_ui ($col2,FOREIGN KEY (bulletin_board_id) REFERENCES bulletin_board_channel_base(bulletin_board_id) ON DELETE CASCADE)", null)

            db.LJJIZ("CREATE TABLE IF NOT EXISTS bulletin_board_channel_setting ($col3,FOREIGN KEY (bulletin_board_id) REFERENCES bulletin_board_channel_base(bulletin_board_id) ON DELETE CASCADE)", null)

            db.LJJIZ("CREATE TABLE IF NOT EXISTS bulletin_item_base ($col4,FOREIGN KEY (bulletin_board_id) REFERENCES bulletin_board(id) ON DELETE CASCADE)", null)

            db.LJJIZ("CREATE TABLE IF NOT EXISTS bulletin_item_content ($col5,PRIMARY KEY (item_id, contentKey),FOREIGN KEY (item_id) REFERENCES bulletin_item_base(item_id) ON DELETE CASCADE)", null)

            db.LJJIZ("CREATE TABLE IF NOT EXISTS bulletin_item_interaction ($col6,FOREIGN KEY (item_id) REFERENCES bulletin_item_base(item_id) ON DELETE CASCADE)", null)

            db.LJJIZ(BulletinStyleStructDdl.createTableSql(), null)
            db.LJJIZ(BulletinPublishUserDdl.createTableSql(), null)

            // Each enum entry becomes one index on bulletin_board_channel_base. CREATE INDEX is
            // issued without IF NOT EXISTS, so this step expects none of these indexes to exist
            // yet.
            IndexDefinition.values().forEach { indexDefinition ->
                val sql = when (val index: Any = indexDefinition) {
                    is IndexDefinition -> "CREATE INDEX ${index.indexName} ON bulletin_board_channel_base(${index.columns})"
                    is IndexVariantC -> "CREATE INDEX ${index.indexName} ON bulletin_board_channel_base(${index.columns})"
                    is IndexVariantF -> "CREATE INDEX ${index.indexName} ON bulletin_board_channel_base(${index.columns})"
                    is IndexVariantD -> "CREATE INDEX ${index.indexName} ON bulletin_board_channel_base(${index.columns})"
                    else -> throw IllegalArgumentException("Unsupported index type")
                }
                db.LJJIZ(sql, null)
            }
        }

        @JvmStatic
        fun SQLiteDatabase.hasColumn(
            table: String,
            columnName: String
        ): Boolean {
            LJL("PRAGMA table_info($table)", null, null).use { cursor ->
                val nameIndex = cursor.getColumnIndex("name")
                if (nameIndex == -1) return false
                while (cursor.moveToNext()) {
                    if (cursor.getString(nameIndex) == columnName) {
                        return true
                    }
                }
            }
            return false
        }
    }
}
