package app.ui

/**
 * 做 [OutreachRecordDatabase] 的 1->2 迁移
 */
class OutreachMigration(val migrateAction: (SupportDatabase) -> Unit) :
    DatabaseMigration(1, 2) {

    /**
     * Handles version 1 to 2. The schema change itself is the injected migrateAction.
     */
    override fun migrate(database: SupportDatabase) {
        migrateAction(database)
    }
}
