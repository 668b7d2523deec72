/*
 * Wraps a caller-supplied action as a Room migration from schema version 1 to 2 and runs it on
 * migrate.
 */
package app.ui

import androidx.sqlite.db.SupportSQLiteDatabase

import androidx.room.migration.Migration

/**
 * 做 [OutreachRecordDatabase] 的 1->2 迁移
 */
class OutreachMigration(val migrateAction: (SupportSQLiteDatabase) -> Unit) :
    Migration(1, 2) {

    override fun migrate(database: SupportSQLiteDatabase) {
        migrateAction(database)
    }
}
