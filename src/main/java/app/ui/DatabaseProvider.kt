/*
 * execute opens the database on IoDispatcher4.io and keeps it in db, so userStatusDao returns null
 * until execute has finished.
 */
package app.ui

import com.bytedance.effectcreatormobile.infrastructure.storage.dao.AMEBaseDB
import kotlinx.coroutines.withContext

class DatabaseProvider : StepRunner {
    var db: AMEBaseDB? = null

    override suspend fun execute() {
        db = openDatabase()
    }

    override fun userStatusDao() = db?.userStatusDao()

    private suspend fun openDatabase(): AMEBaseDB = withContext(IoDispatcher4.io) {
        OpenDatabaseJob(this@DatabaseProvider)()
    }
}
