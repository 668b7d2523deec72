/*
 * Runs the database sync from the IM SDK on the IO dispatcher inside a trace section, and records
 * under the given key in the key-value store whether the sync ran without failing.
 */
package app.ui

import com.ss.android.ugc.aweme.im.messagelist.database.AwemeManageServiceImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AwemeSyncCoroutine(
	private val impl: AwemeManageServiceImpl,
	private val key: String
) {
	suspend fun run() {
		TraceSection.begin("AwemeManageServiceImpl@876f.syncDatabaseFromIMSdk\$1")
		try {
			// The flag is set to true before the sync starts, so it stays true only when no
			// exception follows.
			impl.kevaRepo.storeBoolean(key, true)
			withContext(Dispatchers.IO) {
				IMUtils.refactorAfterIMInit(impl::performDatabaseSync)
			}
		} catch (e: Exception) {
			// Any exception from the sync turns the flag back to false.
			impl.kevaRepo.storeBoolean(key, false)
		}
		TraceSection.end("AwemeManageServiceImpl@876f.syncDatabaseFromIMSdk\$1")
	}
}
