/*
 * Sets up a batched cache of flow report items backed by a Room table, then restores persisted
 * items for the configured outreach types in a coroutine. The companion builds the shared database
 * instance on first use, the repository adapts its DAO, and each restored item is passed to the
 * frequency manager's onRestored.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.frequency.repository.OutreachRecordDatabase
import com.ss.android.ugc.aweme.report.OutreachFlowReportItem
import kotlinx.coroutines.launch

class OutreachFlowReportCache(
    context: Context?,
    val flowListener: OutreachFrequencyManager,
    outreachContext: OutreachContext,
    pendingItems: List<OutreachTypeLocalStorageConfig>,
) : BatchedCache<String, OutreachFlowReportItem>(
    repository = CacheAdapter(
        OutreachReportRepository(
            dao = frequencyDao(context)
        )
    ),
    managerConfig = CacheManagerConfig(
        20, 100L, null,

        { pendingItems },

        FlowReportCacheCallback()
    ),
    checker = outreachContext.config?.let {
        // When the context has no config, no wrapper is made and the checker is null.
        ExecutorWrapper(it)
    }
) {
    val pendingItems = pendingItems

    init {
        // Configs without an outreach type are skipped and duplicates collapse, so restore gets
        // each type once.
        val outreachTypes = pendingItems.mapNotNull { it.outreachType }.toSet()
        val onRestored: (OutreachFlowReportItem) -> Unit = { flowListener.onRestored(it) }
        scope.launch {
            restore(outreachTypes, onRestored)
        }
    }

    companion object {
        @JvmStatic
        private fun frequencyDao(
            context: Context?
        ): FrequencyDao? {
            // A null context gives a null DAO, and the repository then skips all of its DAO calls.
            return context?.let {
                // locks on the database's companion object
                val localDatabase = OutreachRecordDatabase.instance ?: synchronized(OutreachRecordDatabase) {
                    val builder = DatabaseBuilders.databaseBuilder(
                        ContextHelper.appContext(
                            it
                        ),
                        OutreachRecordDatabase::class.java,
                        "outreach_record_db"
                    )
                    // A schema change with no registered migration path recreates the database and
                    // drops its data instead of failing.
                    builder.fallbackToDestructiveMigration()
                    builder.allowMainThreadQueries = true
                    builder.multiInstanceInvalidation = true

                    builder.addMigrations(*OutreachRecordDatabase.migrations.toTypedArray())

                    builder.build().also {
                        OutreachRecordDatabase.instance = it
                    }

                }
                localDatabase.outreachRecordDao()
            }
        }
    }
}
